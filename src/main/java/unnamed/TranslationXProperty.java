/*
 * Exposes a view's X translation as an animatable float property, reading and writing it through
 * ViewPropertyAnimation.forView for that same view.
 */
package unnamed;

import android.view.View;

class TranslationXProperty extends FloatProperty<View> {
    TranslationXProperty(String name) {
        super(name);
    }

    @Override
    public Float getValue(View view) {
        return ViewPropertyAnimation.forView(view).getTranslationX();
    }

    @Override
    public void setValue(View view, float result) {
        ViewPropertyAnimation.forView(view).setTranslationX(result);
    }
}
