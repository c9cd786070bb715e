/*
 * Checks a ValueAnimator driven only by Robolectric's main looper clock. One test expects values
 * that start at 0, rise frame by frame and stop at 100, after which the animator has left the
 * static animations list. The other expects a start delay to hold back every frame until it has
 * passed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A queued animator runs frame by frame through AnimationFrameHandler, then ends. */
@RunWith(RobolectricTestRunner.class)
public class ValueAnimatorTest {
    private final List<Float> values = new ArrayList<>();

    /**
     * The evaluator is linear, start plus fraction times the span, so fraction 0.25 gives 25. The
     * callback records each animated value in order, for the assertions to inspect.
     */
    private ValueAnimator animator(long startDelay) {
        ValueAnimator animator = new ValueAnimator(
                (fraction, start, end) -> (Float) start + fraction * ((Float) end - (Float) start), 0f, 100f, 100L);
        animator.startDelay = startDelay;
        animator.addCallback(a -> values.add((Float) a.getAnimatedValue()));
        return animator;
    }

    /**
     * Advances the paused main looper's clock and runs whatever falls due, which is what delivers
     * the animator's frames here.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aQueuedAnimatorRunsEachFrameToItsEndValueAndEnds() {
        animator(0L).queue();
        // A plain idle runs only what is due now, so just the first frame, at 0, has arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0f), values);
        idleFor(50);
        int frames = values.size();
        // More than three strictly rising values within 50 ms show the animator is rescheduled
        // each frame rather than jumping to its end.
        assertTrue(frames > 3);
        for (int i = 1; i < frames; i++) {
            assertTrue(values.get(i) > values.get(i - 1));
        }
        idleFor(100);
        assertEquals(100f, values.get(values.size() - 1), 0f);
        assertTrue(((List) ValueAnimator.animations.get()).isEmpty());
        frames = values.size();
        // A further 100 ms with no new values shows nothing calls back once the animator has
        // ended.
        idleFor(100);
        assertEquals(frames, values.size());
    }

    @Test
    public void aStartDelayHoldsTheAnimatorUntilItHasPassed() {
        ValueAnimator animator = animator(50L);
        animator.queue();
        // At 40 of the 50 ms delay no frame may have run yet.
        idleFor(40);
        assertEquals(List.of(), values);
        idleFor(20);
        assertTrue(animator.running);
        assertEquals(0f, values.get(0), 0f);
        // Once it runs, the animator must no longer be held on the delayed list.
        assertTrue(((List) ValueAnimator.delayedAnimations.get()).isEmpty());
        idleFor(200);
        assertEquals(100f, values.get(values.size() - 1), 0f);
        assertTrue(((List) ValueAnimator.animations.get()).isEmpty());
    }
}
