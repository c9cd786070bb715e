package unnamed;

import android.view.View;

class XProperty extends FloatProperty<View> {
    XProperty(String name) {
        super(name);
    }

    @Override
    public Float getValue(View view) {
        return ViewProxy.forView(view).getX();
    }

    @Override
    public void setValue(View view, float result) {
        ViewProxy.forView(view).setX(result);
    }
}
