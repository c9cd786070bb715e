/*
 * Stands in for view properties such as alpha, rotation, scale, pivot and translation on platforms
 * older than Honeycomb. It does this with an Animation that never finishes, so each draw applies
 * the stored values to the view's matrix and alpha. forView keeps one instance per view in a weak
 * map, and the constructor attaches it with setAnimation. Each setter that moves the view records
 * the old on-screen bounds, changes the value, then invalidates the union of old and new bounds on
 * the parent, so both the old and new areas are redrawn.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewPropertyAnimation extends Animation
{

    /**
     * True when the platform's SDK level is below Honeycomb (11); ViewPropertyCompat uses it to
     * choose this class.
     */
    public static final boolean legacyPlatform;
    /**
     * Keyed weakly by view, so an entry does not keep its view alive.
     */
    private static final WeakHashMap animations = new WeakHashMap();
    private final Camera camera = new Camera();
    private float alpha;
    /**
     * Bounds from before the latest change, filled by captureBounds and joined with the new bounds
     * by invalidateBounds.
     */
    private final RectF bounds;
    private final Matrix matrix;
    private final RectF tempBounds;
    private boolean hasPivot;
    private float pivotX;
    private float pivotY;
    private float rotation;
    private float rotationX;
    private float rotationY;
    private float scaleX;
    private float scaleY;
    private float translationX;
    private float translationY;
    /**
     * Weak, so the animation does not keep its view alive; each method checks for null before
     * using the view.
     */
    private final WeakReference viewRef;

    private ViewPropertyAnimation(View view)
    {
        alpha = 1.0F;
        scaleX = 1.0F;
        scaleY = 1.0F;
        bounds = new RectF();
        tempBounds = new RectF();
        matrix = new Matrix();
        // A zero duration with fill-after keeps the final transformation in place, so the stored
        // values stay applied after the animation ends.
        setDuration(0L);
        setFillAfter(true);
        view.setAnimation(this);
        viewRef = new WeakReference(view);
    }

    /**
     * Builds the view's matrix in this order: rotation about the pivot, then scale about the
     * pivot, then translation. The pivot defaults to the view's center until a pivot setter runs.
     */
    private void applyViewTransform(Matrix target, View view)
    {
        int width = view.getWidth();
        int height = view.getHeight();
        float centerX;
        if(hasPivot)
            centerX = pivotX;
        else
            centerX = width / 2.0F;
        float centerY;
        if(hasPivot)
            centerY = pivotY;
        else
            centerY = height / 2.0F;
        float rotX = rotationX;
        float rotY = rotationY;
        float rotZ = rotation;
        if(rotX != 0.0F || rotY != 0.0F || rotZ != 0.0F)
        {
            Camera cam = camera;
            cam.save();
            cam.rotateX(rotX);
            cam.rotateY(rotY);
            // The Z rotation is negated before the camera applies it.
            cam.rotateZ(-rotZ);
            cam.getMatrix(target);
            cam.restore();
            // Moving the pivot to the origin before the rotation and back after it turns the view
            // around the pivot instead of its top-left corner.
            target.preTranslate(-centerX, -centerY);
            target.postTranslate(centerX, centerY);
        }
        float sx = scaleX;
        float sy = scaleY;
        if(sx != 1.0F || sy != 1.0F)
        {
            target.postScale(sx, sy);
            // This shift keeps the pivot fixed under scaling. For width 100, centerX 50 and sx 2,
            // the shift is -(50/100)*(200-100) = -50, so x=50 scales to 100 and moves back to 50.
            target.postTranslate(-(centerX / (float)width) * ((float)width * sx - (float)width), -(centerY / (float)height) * ((float)height * sy - (float)height));
        }
        target.postTranslate(translationX, translationY);
    }

    /**
     * Maps the view's own rectangle through the current matrix and moves it into parent
     * coordinates. This overwrites the shared matrix field.
     */
    private void computeBounds(RectF rectf, View view)
    {
        rectf.set(0.0F, 0.0F, view.getWidth(), view.getHeight());
        Matrix transform = matrix;
        transform.reset();
        applyViewTransform(transform, view);
        matrix.mapRect(rectf);
        rectf.offset(view.getLeft(), view.getTop());
        // A negative scale can turn the mapped rectangle inside out, so the edges are swapped to
        // keep left <= right and top <= bottom.
        if(rectf.right < rectf.left)
        {
            float right = rectf.right;
            rectf.right = rectf.left;
            rectf.left = right;
        }
        if(rectf.bottom < rectf.top)
        {
            float top = rectf.top;
            rectf.top = rectf.bottom;
            rectf.bottom = top;
        }
    }

    private void captureBounds()
    {
        View view = (View)viewRef.get();
        if(view != null)
            computeBounds(bounds, view);
    }

    public static ViewPropertyAnimation forView(View view)
    {
        ViewPropertyAnimation animation = (ViewPropertyAnimation)animations.get(view);
        // A new instance replaces the stored one when another animation has been set on the view
        // since, because only the attached animation is drawn.
        if(animation == null || animation != view.getAnimation())
        {
            animation = new ViewPropertyAnimation(view);
            animations.put(view, animation);
        }
        return animation;
    }

    /**
     * Redraws both the old and the new area. captureBounds must run before the value changes, or
     * the old area is not redrawn.
     */
    private void invalidateBounds()
    {
        View view = (View)viewRef.get();
        if(view != null && view.getParent() != null)
        {
            RectF rectf = tempBounds;
            computeBounds(rectf, view);
            rectf.union(bounds);
            ((View)view.getParent()).invalidate((int)Math.floor(rectf.left), (int)Math.floor(rectf.top), (int)Math.ceil(rectf.right), (int)Math.ceil(rectf.bottom));
        }
    }

    public float getAlpha()
    {
        return alpha;
    }

    public float getPivotX()
    {
        return pivotX;
    }

    public float getPivotY()
    {
        return pivotY;
    }

    public float getRotation()
    {
        return rotation;
    }

    public float getRotationX()
    {
        return rotationX;
    }

    public float getRotationY()
    {
        return rotationY;
    }

    public float getScaleX()
    {
        return scaleX;
    }

    public float getScaleY()
    {
        return scaleY;
    }

    public int getScrollX()
    {
        View view = (View)viewRef.get();
        if(view == null)
            return 0;
        return view.getScrollX();
    }

    public int getScrollY()
    {
        View view = (View)viewRef.get();
        if(view == null)
            return 0;
        return view.getScrollY();
    }

    public float getTranslationX()
    {
        return translationX;
    }

    public float getTranslationY()
    {
        return translationY;
    }

    /**
     * Returns the position as the view's left edge plus the stored translation; scale and rotation
     * are not included.
     */
    public float getX()
    {
        View view = (View)viewRef.get();
        if(view == null)
            return 0.0F;
        return view.getLeft() + translationX;
    }

    public float getY()
    {
        View view = (View)viewRef.get();
        if(view == null)
            return 0.0F;
        return view.getTop() + translationY;
    }

    public void setAlpha(float f)
    {
        // Alpha does not move the view, so only the view itself is invalidated and no bounds are
        // captured.
        if(alpha != f)
        {
            alpha = f;
            View view = (View)viewRef.get();
            if(view != null)
                view.invalidate();
        }
    }

    public void setPivotX(float f)
    {
        if(!hasPivot || pivotX != f)
        {
            captureBounds();
            // The first call to either pivot setter turns on hasPivot for both axes, so the other
            // axis switches from half the view's size to its stored value, which is 0 until it is
            // set.
            hasPivot = true;
            pivotX = f;
            invalidateBounds();
        }
    }

    public void setPivotY(float f)
    {
        if(!hasPivot || pivotY != f)
        {
            captureBounds();
            hasPivot = true;
            pivotY = f;
            invalidateBounds();
        }
    }

    public void setRotation(float f)
    {
        if(rotation != f)
        {
            captureBounds();
            rotation = f;
            invalidateBounds();
        }
    }

    public void setRotationX(float f)
    {
        if(rotationX != f)
        {
            captureBounds();
            rotationX = f;
            invalidateBounds();
        }
    }

    public void setRotationY(float f)
    {
        if(rotationY != f)
        {
            captureBounds();
            rotationY = f;
            invalidateBounds();
        }
    }

    public void setScaleX(float f)
    {
        if(scaleX != f)
        {
            captureBounds();
            scaleX = f;
            invalidateBounds();
        }
    }

    public void setScaleY(float f)
    {
        if(scaleY != f)
        {
            captureBounds();
            scaleY = f;
            invalidateBounds();
        }
    }

    /**
     * Scroll values are not stored here; they go straight to the view.
     */
    public void setScrollX(int i)
    {
        View view = (View)viewRef.get();
        if(view != null)
            view.scrollTo(i, view.getScrollY());
    }

    public void setScrollY(int i)
    {
        View view = (View)viewRef.get();
        if(view != null)
            view.scrollTo(view.getScrollX(), i);
    }

    public void setTranslationX(float f)
    {
        if(translationX != f)
        {
            captureBounds();
            translationX = f;
            invalidateBounds();
        }
    }

    public void setTranslationY(float f)
    {
        if(translationY != f)
        {
            captureBounds();
            translationY = f;
            invalidateBounds();
        }
    }

    public void setX(float f)
    {
        View view = (View)viewRef.get();
        if(view != null)
            setTranslationX(f - view.getLeft());
    }

    public void setY(float f)
    {
        View view = (View)viewRef.get();
        if(view != null)
            setTranslationY(f - view.getTop());
    }

    @Override
    protected void applyTransformation(float f, Transformation transformation)
    {
        // The interpolated time f is ignored; each draw applies the stored values as they are.
        View view = (View)viewRef.get();
        if(view != null)
        {
            transformation.setAlpha(alpha);
            applyViewTransform(transformation.getMatrix(), view);
        }
    }

    static 
    {
        // Reads the SDK level from the string field Build.VERSION.SDK and parses it.
        legacyPlatform = Integer.valueOf(Build.VERSION.SDK).intValue() < Build.VERSION_CODES.HONEYCOMB;
    }
}
