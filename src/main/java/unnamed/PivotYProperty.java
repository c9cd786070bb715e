/*
 * Exposes a view's pivot Y as an animatable float property, reading and writing it through
 * ViewPropertyAnimation.forView for that view.
 */
package unnamed;

import android.view.View;

class PivotYProperty extends FloatProperty<View> {
    PivotYProperty(String name) {
        super(name);
    }

    @Override
    public Float getValue(View view) {
        return ViewPropertyAnimation.forView(view).getPivotY();
    }

    @Override
    public void setValue(View view, float result) {
        ViewPropertyAnimation.forView(view).setPivotY(result);
    }
}
