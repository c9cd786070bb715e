/*
 * Exposes a view's Y rotation as an animatable float property, reading and writing it through
 * ViewPropertyAnimation.forView for that view.
 */
package unnamed;

import android.view.View;

class RotationYProperty extends FloatProperty<View> {
    RotationYProperty(String name) {
        super(name);
    }

    @Override
    public Float getValue(View view) {
        return ViewPropertyAnimation.forView(view).getRotationY();
    }

    @Override
    public void setValue(View view, float result) {
        ViewPropertyAnimation.forView(view).setRotationY(result);
    }
}
