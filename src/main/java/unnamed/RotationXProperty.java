package unnamed;

import android.view.View;

class RotationXProperty extends FloatProperty<View> {
    RotationXProperty(String name) {
        super(name);
    }

    @Override
    public Float getValue(View view) {
        return ViewProxy.forView(view).getRotationX();
    }

    @Override
    public void setValue(View view, float result) {
        ViewProxy.forView(view).setRotationX(result);
    }
}
