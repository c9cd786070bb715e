/*
 * Exposes a view's Y translation as an animatable float property, reading and writing it through
 * ViewPropertyAnimation.forView for that same view.
 */
package unnamed;

import android.view.View;

class TranslationYProperty extends FloatProperty<View> {
    TranslationYProperty(String name) {
        super(name);
    }

    @Override
    public Float getValue(View view) {
        return ViewPropertyAnimation.forView(view).getTranslationY();
    }

    @Override
    public void setValue(View view, float result) {
        ViewPropertyAnimation.forView(view).setTranslationY(result);
    }
}
