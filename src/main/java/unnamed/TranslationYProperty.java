package unnamed;

import android.view.View;

class TranslationYProperty extends FloatProperty<View> {
    TranslationYProperty(String name) {
        super(name);
    }

    @Override
    public Float getValue(View view) {
        return ViewProxy.forView(view).getTranslationY();
    }

    @Override
    public void setValue(View view, float result) {
        ViewProxy.forView(view).setTranslationY(result);
    }
}
