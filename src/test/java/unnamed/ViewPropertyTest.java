/*
 * Checks the view property helpers against a 100 by 100 view laid out at left 10, top 20.
 * ViewPropertyCompat is expected to use the view's own translation and alpha on this platform.
 * Each named Property must read back what it wrote. The ViewPropertyAnimation attached to the view
 * must build a matrix that scales about its pivot.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.animation.Transformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The compat helpers, the per-view transform and the named properties. */
@RunWith(RobolectricTestRunner.class)
public class ViewPropertyTest {
    private View view;

    @Before
    public void layOut() {
        view = new View(RuntimeEnvironment.getApplication());
        // Left 10 and top 20 are the offsets that the expected X and Y values below add to or
        // subtract from.
        view.layout(10, 20, 110, 120);
    }

    @Test
    public void compatUsesTheViewsOwnPropertiesOnThisPlatform() {
        assertFalse(ViewPropertyAnimation.legacyPlatform);
        ViewPropertyCompat.setX(view, 30f);
        ViewPropertyCompat.setTranslationY(view, 5f);
        ViewPropertyCompat.setAlpha(view, 0.5f);
        // setX(30) on a view whose left is 10 must be stored as translationX 20.
        assertEquals(20f, view.getTranslationX(), 0f);
        assertEquals(30f, ViewPropertyCompat.getX(view), 0f);
        // Y is top plus translationY, 20 + 5.
        assertEquals(25f, ViewPropertyCompat.getY(view), 0f);
        assertEquals(0.5f, view.getAlpha(), 0f);
        ViewPropertyCompat.setY(view, 20f);
        ViewPropertyCompat.setTranslationX(view, 0f);
        // setY(20) equals top, so translationY goes back to 0, and translationX was set to 0
        // directly.
        assertEquals(0f, view.getTranslationY() + view.getTranslationX(), 0f);
    }

    @Test
    public void namedPropertiesReadAndWriteThroughTheViewsAnimation() {
        // Each float property is set to 40 and must read back 40, named in the failure message.
        Property[] floats = {new XProperty("x"), new YProperty("y"), new TranslationXProperty("translationX"),
            new TranslationYProperty("translationY"), new ScaleXProperty("scaleX"), new ScaleYProperty("scaleY"),
            new RotationProperty("rotation"), new RotationXProperty("rotationX"), new RotationYProperty("rotationY"),
            new PivotXProperty("pivotX"), new PivotYProperty("pivotY")};
        for (Property property : floats) {
            property.setValue(view, 40f);
            assertEquals(property.getName(), 40f, (Float) property.getValue(view), 0f);
        }
        // forView must hand back the animation it attached to the view, so later reads see the
        // values written above.
        ViewPropertyAnimation animation = ViewPropertyAnimation.forView(view);
        assertEquals(animation, view.getAnimation());
        // translationX was written last with 40, so X is left 10 plus 40, overriding the earlier x
        // write.
        assertEquals(50f, animation.getX(), 0f);
        assertEquals(40f, animation.getScaleY(), 0f);

        new ScrollXProperty("scrollX").setValue(view, 7);
        // The Object cast checks that the untyped setValue accepts a boxed Integer.
        new ScrollYProperty("scrollY").setValue(view, (Object) 8);
        assertEquals(7, view.getScrollX());
        assertEquals(8, (int) new ScrollYProperty("scrollY").getValue(view));
    }

    @Test
    public void scaleKeepsThePivotInPlace() {
        ViewPropertyAnimation animation = ViewPropertyAnimation.forView(view);
        animation.setScaleX(2f);
        animation.setTranslationY(3f);
        float[] points = {50f, 0f, 0f, 0f};
        Transformation transformation = new Transformation();
        // At time 0 the matrix still holds the scale and translation set just before.
        animation.applyTransformation(0f, transformation);
        transformation.getMatrix().mapPoints(points);
        // no pivot set: the centre (50) stays, the left edge moves out by half the growth
        assertEquals(50f, points[0], 0.001f);
        assertEquals(-50f, points[2], 0.001f);
        // translationY 3 is added after scaling, so the point at y 0 ends at 3.
        assertEquals(3f, points[1], 0.001f);

        animation.setPivotX(0f);
        points = new float[] {10f, 0f};
        transformation = new Transformation();
        animation.applyTransformation(0f, transformation);
        transformation.getMatrix().mapPoints(points);
        // With the pivot at the left edge, x 10 scales to 0 + 2 × (10 − 0) = 20.
        assertEquals(20f, points[0], 0.001f);
    }
}
