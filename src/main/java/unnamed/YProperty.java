/*
 * Exposes a view's Y position as an animatable float property, read and written through
 * ViewPropertyAnimation.forView for it.
 */
package unnamed;

import android.view.View;

class YProperty extends FloatProperty<View> {
    YProperty(String name) {
        super(name);
    }

    @Override
    public Float getValue(View view) {
        return ViewPropertyAnimation.forView(view).getY();
    }

    @Override
    public void setValue(View view, float result) {
        ViewPropertyAnimation.forView(view).setY(result);
    }
}
