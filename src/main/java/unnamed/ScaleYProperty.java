/*
 * Exposes a view's Y scale as an animatable float property, reading and writing it through
 * ViewPropertyAnimation.forView for that view.
 */
package unnamed;

import android.view.View;

class ScaleYProperty extends FloatProperty<View> {
    ScaleYProperty(String name) {
        super(name);
    }

    @Override
    public Float getValue(View view) {
        return ViewPropertyAnimation.forView(view).getScaleY();
    }

    @Override
    public void setValue(View view, float result) {
        ViewPropertyAnimation.forView(view).setScaleY(result);
    }
}
