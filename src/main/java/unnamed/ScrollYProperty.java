/*
 * Exposes a view's vertical scroll as an animatable integer property, reading and writing it
 * through ViewPropertyAnimation.forView for that view.
 */
package unnamed;

import android.view.View;

class ScrollYProperty extends IntProperty<View> {
    ScrollYProperty(String name) {
        super(name);
    }

    @Override
    public Integer getValue(View view) {
        return ViewPropertyAnimation.forView(view).getScrollY();
    }

    @Override
    public void setValue(View view, int result) {
        ViewPropertyAnimation.forView(view).setScrollY(result);
    }
}
