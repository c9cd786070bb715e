/*
 * Exposes a view's X rotation as an animatable float property, reading and writing it through
 * ViewPropertyAnimation.forView for that view.
 */
package unnamed;

import android.view.View;

class RotationXProperty extends FloatProperty<View> {
    RotationXProperty(String name) {
        super(name);
    }

    @Override
    public Float getValue(View view) {
        return ViewPropertyAnimation.forView(view).getRotationX();
    }

    @Override
    public void setValue(View view, float result) {
        ViewPropertyAnimation.forView(view).setRotationX(result);
    }
}
