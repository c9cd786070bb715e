package unnamed;

import android.view.View;

class ScrollXProperty extends IntProperty<View> {
    ScrollXProperty(String name) {
        super(name);
    }

    @Override
    public Integer getValue(View view) {
        return ViewProxy.forView(view).getScrollX();
    }

    @Override
    public void setValue(View view, int result) {
        ViewProxy.forView(view).setScrollX(result);
    }
}
