package unnamed;

import android.view.animation.AnimationUtils;

import java.util.ArrayList;

/**
 * Runs a value from a start to an end over a duration, one frame at a time, on the
 * AnimationFrameHandler of the thread that queued it. Each frame's value comes from the
 * ValueEvaluator, and every AnimatorCallback is told of it.
 */
public class ValueAnimator
{

    /** Running animators, one frame each per tick. */
    static final ThreadLocal animations = new ArrayListThreadLocal();
    /** Queued animators, started by the handler's message 0. */
    static final ThreadLocal pendingAnimations = new PendingAnimationsThreadLocal();
    /** Animators waiting out their start delay. */
    static final ThreadLocal delayedAnimations = new DelayedAnimationsThreadLocal();
    static final ThreadLocal readyAnimations = new ReadyAnimationsThreadLocal();
    static final ThreadLocal endingAnimations = new EndingAnimationsThreadLocal();
    /**
     * One AnimationFrameHandler per thread, created on that thread's first queue().
     */
    private static final ThreadLocal frameHandler = new ThreadLocal();
    /** Milliseconds between two frames. */
    static long frameDelay = 10L;

    /** Milliseconds the animator waits after being queued before it runs. */
    public long startDelay;
    /** Set by the handler when it starts the animator after its start delay. */
    boolean running;
    private final ValueEvaluator evaluator;
    private final Object startValue;
    private final Object endValue;
    private final long duration;
    private final ArrayList callbacks = new ArrayList();
    private long startTime;
    /**
     * -1 means the delay clock has not started. The first isReadyToStart call sets it.
     */
    private long delayStartTime = -1L;
    private Object animatedValue;

    public ValueAnimator(ValueEvaluator evaluator, Object startValue, Object endValue, long duration)
    {
        this.evaluator = evaluator;
        this.startValue = startValue;
        this.endValue = endValue;
        this.duration = duration;
    }

    public void addCallback(AnimatorCallback callback)
    {
        callbacks.add(callback);
    }

    public Object getAnimatedValue()
    {
        return animatedValue;
    }

    /**
     * Queues this animator; the handler of this thread starts it, or holds it for its start
     * delay.
     */
    public void queue()
    {
        ((ArrayList) pendingAnimations.get()).add(this);
        AnimationFrameHandler handler = (AnimationFrameHandler) frameHandler.get();
        if (handler == null)
        {
            handler = new AnimationFrameHandler();
            frameHandler.set(handler);
        }
        // A message is sent on every queue(), even when earlier pending animators are still
        // waiting.
        handler.sendEmptyMessage(0);
    }

    /**
     * Starts running now: from here on each tick computes a frame.
     */
    void start()
    {
        // The clock starts here rather than at queue(), so the start delay never eats into the
        // duration.
        startTime = AnimationUtils.currentAnimationTimeMillis();
        ((ArrayList) animations.get()).add(this);
    }

    /**
     * The first call starts the delay's clock; later calls say whether the delay has passed.
     */
    boolean isReadyToStart(long currentTime)
    {
        if (delayStartTime < 0L)
        {
            delayStartTime = currentTime;
            // The first call always reports not ready, even with startDelay 0. A start therefore
            // takes at least two checks.
            return false;
        }
        return currentTime - delayStartTime >= startDelay;
    }

    /**
     * Computes the value at currentTime and tells the callbacks; true once the end is reached.
     */
    boolean doAnimationFrame(long currentTime)
    {
        // With duration 300 and 150 ms elapsed, the fraction is 0.5. Past 300 ms it clamps to 1. A
        // duration of 0 or less jumps straight to the end value.
        float fraction = duration > 0L ? Math.min(1.0F, (float) (currentTime - startTime) / (float) duration) : 1.0F;
        animatedValue = evaluator.evaluate(fraction, startValue, endValue);
        // The loop rereads the size each pass, so a callback added during onUpdate is also called
        // this frame.
        for (int index = 0; index < callbacks.size(); index++)
            ((AnimatorCallback) callbacks.get(index)).onUpdate(this);
        // Returns true on the frame that reaches 1.0. That frame has already delivered the end
        // value.
        return fraction >= 1.0F;
    }

    /**
     * Removes from the calling thread's running list only. It must run on the thread that started
     * the animator.
     */
    void endAnimation()
    {
        ((ArrayList) animations.get()).remove(this);
    }
}
