package unnamed;

import android.view.View;

class YProperty extends FloatProperty<View> {
    YProperty(String name) {
        super(name);
    }

    @Override
    public Float getValue(View view) {
        return ViewProxy.forView(view).getY();
    }

    @Override
    public void setValue(View view, float result) {
        ViewProxy.forView(view).setY(result);
    }
}
