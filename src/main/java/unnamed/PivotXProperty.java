/*
 * Exposes a view's pivot X as an animatable float property, reading and writing it through
 * ViewPropertyAnimation.forView for that view.
 */
package unnamed;

import android.view.View;

class PivotXProperty extends FloatProperty<View> {
    PivotXProperty(String name) {
        super(name);
    }

    @Override
    public Float getValue(View view) {
        return ViewPropertyAnimation.forView(view).getPivotX();
    }

    @Override
    public void setValue(View view, float result) {
        ViewPropertyAnimation.forView(view).setPivotX(result);
    }
}
