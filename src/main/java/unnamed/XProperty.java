/*
 * Exposes a view's X position as an animatable float property, read and written through
 * ViewPropertyAnimation.forView for it.
 */
package unnamed;

import android.view.View;

class XProperty extends FloatProperty<View> {
    XProperty(String name) {
        super(name);
    }

    @Override
    public Float getValue(View view) {
        return ViewPropertyAnimation.forView(view).getX();
    }

    @Override
    public void setValue(View view, float result) {
        ViewPropertyAnimation.forView(view).setX(result);
    }
}
