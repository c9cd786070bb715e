/*
 * Exposes a view's rotation as an animatable float property, reading and writing it through
 * ViewPropertyAnimation.forView for that view.
 */
package unnamed;

import android.view.View;

class RotationProperty extends FloatProperty<View> {
    RotationProperty(String name) {
        super(name);
    }

    @Override
    public Float getValue(View view) {
        return ViewPropertyAnimation.forView(view).getRotation();
    }

    @Override
    public void setValue(View view, float result) {
        ViewPropertyAnimation.forView(view).setRotation(result);
    }
}
