package unnamed;

import android.view.View;

class RotationProperty extends FloatProperty<View> {
    RotationProperty(String name) {
        super(name);
    }

    @Override
    public Float getValue(View view) {
        return ViewProxy.forView(view).getRotation();
    }

    @Override
    public void setValue(View view, float result) {
        ViewProxy.forView(view).setRotation(result);
    }
}
