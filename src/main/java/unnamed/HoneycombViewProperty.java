/*
 * Static forwards to the View's own getX, getY and setters for alpha, translation and position,
 * with arguments passed unchanged. The private constructor means only the static methods are used.
 */
package unnamed;

import android.view.View;

/**
 * ViewPropertyCompat's path on SDK 11 and later, where the View has these properties itself.
 */
final class HoneycombViewProperty
{

    private HoneycombViewProperty()
    {
    }

    static float getX(View view)
    {
        return view.getX();
    }

    static float getY(View view)
    {
        return view.getY();
    }

    static void setAlpha(View view, float f)
    {
        view.setAlpha(f);
    }

    static void setTranslationX(View view, float f)
    {
        view.setTranslationX(f);
    }

    static void setTranslationY(View view, float f)
    {
        view.setTranslationY(f);
    }

    static void setX(View view, float f)
    {
        view.setX(f);
    }

    static void setY(View view, float f)
    {
        view.setY(f);
    }
}
