/*
 * Gives callers one set of static calls for a view's x, y, alpha and translation on any platform
 * level. On legacy platforms, each call goes to the ViewPropertyAnimation that forView returns,
 * which forView creates and attaches to the view if needed. On other platforms, each call goes to
 * HoneycombViewProperty. The legacyPlatform flag, fixed when the class loads, decides between the
 * two.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyCompat
{

    public ViewPropertyCompat()
    {
    }

    public static float getX(View view)
    {
        // When legacyPlatform is true (SDK below 11), values go through the per-view
        // ViewPropertyAnimation; otherwise they go through HoneycombViewProperty.
        if(ViewPropertyAnimation.legacyPlatform)
            return ViewPropertyAnimation.forView(view).getX();
        return HoneycombViewProperty.getX(view);
    }

    public static float getY(View view)
    {
        if(ViewPropertyAnimation.legacyPlatform)
            return ViewPropertyAnimation.forView(view).getY();
        return HoneycombViewProperty.getY(view);
    }

    public static void setAlpha(View view, float f)
    {
        // Even a call that changes nothing may attach a new ViewPropertyAnimation to the view,
        // replacing the animation that was set on it.
        if(ViewPropertyAnimation.legacyPlatform)
            ViewPropertyAnimation.forView(view).setAlpha(f);
        else
            HoneycombViewProperty.setAlpha(view, f);
    }

    public static void setTranslationX(View view, float f)
    {
        if(ViewPropertyAnimation.legacyPlatform)
            ViewPropertyAnimation.forView(view).setTranslationX(f);
        else
            HoneycombViewProperty.setTranslationX(view, f);
    }

    public static void setTranslationY(View view, float f)
    {
        if(ViewPropertyAnimation.legacyPlatform)
            ViewPropertyAnimation.forView(view).setTranslationY(f);
        else
            HoneycombViewProperty.setTranslationY(view, f);
    }

    public static void setX(View view, float f)
    {
        if(ViewPropertyAnimation.legacyPlatform)
            ViewPropertyAnimation.forView(view).setX(f);
        else
            HoneycombViewProperty.setX(view, f);
    }

    public static void setY(View view, float f)
    {
        if(ViewPropertyAnimation.legacyPlatform)
            ViewPropertyAnimation.forView(view).setY(f);
        else
            HoneycombViewProperty.setY(view, f);
    }
}
