/*
 * Exposes a view's X scale as an animatable float property, reading and writing it through
 * ViewPropertyAnimation.forView for that view.
 */
package unnamed;

import android.view.View;

class ScaleXProperty extends FloatProperty<View> {
    ScaleXProperty(String name) {
        super(name);
    }

    @Override
    public Float getValue(View view) {
        return ViewPropertyAnimation.forView(view).getScaleX();
    }

    @Override
    public void setValue(View view, float result) {
        ViewPropertyAnimation.forView(view).setScaleX(result);
    }
}
