/*
 * Exposes a view's horizontal scroll as an animatable integer property, reading and writing it
 * through ViewPropertyAnimation.forView for that view.
 */
package unnamed;

import android.view.View;

class ScrollXProperty extends IntProperty<View> {
    ScrollXProperty(String name) {
        super(name);
    }

    @Override
    public Integer getValue(View view) {
        return ViewPropertyAnimation.forView(view).getScrollX();
    }

    @Override
    public void setValue(View view, int result) {
        ViewPropertyAnimation.forView(view).setScrollX(result);
    }
}
