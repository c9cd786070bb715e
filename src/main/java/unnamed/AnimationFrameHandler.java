/*
 * Runs the frame loop for ValueAnimator on the handler's thread, using lists that ValueAnimator
 * keeps in its static fields. A what=0 message moves pending animators into the running or delayed
 * lists, and a what=1 message is a plain frame tick; every other value returns at once. After
 * either case, delayed animators whose wait is over are started, each running animator gets one
 * frame, and animators that report being done are ended. While animators remain, the handler posts
 * itself another what=1 message, so ticks continue until both lists are empty.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

class AnimationFrameHandler extends Handler {
    @Override
    public void handleMessage(Message message) {
        boolean callAgain;
        ArrayList animations = (ArrayList) ValueAnimator.animations.get();
        ArrayList delayedAnimations = (ArrayList) ValueAnimator.delayedAnimations.get();
        switch (message.what)
        {
            case 0:
                // start pending animations, queueing those that have a start delay
                ArrayList pendingAnimations = (ArrayList) ValueAnimator.pendingAnimations.get();
                // Only true when nothing was running or delayed before this message; otherwise
                // this message posts no further what=1 tick.
                callAgain = animations.size() <= 0 && delayedAnimations.size() <= 0;
                // Repeats until a pass leaves the list empty, so animators added to
                // pendingAnimations during a pass are handled in this same message.
                while (pendingAnimations.size() > 0)
                {
                    // The copy is walked and the shared list cleared first, so start() calls that
                    // add to pendingAnimations do not disturb this pass.
                    ArrayList pendingCopy = (ArrayList) pendingAnimations.clone();
                    pendingAnimations.clear();
                    int pendingCount = pendingCopy.size();
                    for (int index = 0; index < pendingCount; index++)
                    {
                        ValueAnimator pendingAnimator = (ValueAnimator) pendingCopy.get(index);
                        // Animators with a start delay wait in delayedAnimations until
                        // isReadyToStart reports true on a later tick.
                        if (pendingAnimator.startDelay == 0L)
                            pendingAnimator.start();
                        else
                            delayedAnimations.add(pendingAnimator);
                    }
                }
                break;

            case 1:
                // A tick always tries to schedule the next tick, subject to the check at the end
                // of this method.
                callAgain = true;
                break;

            default:
                return;
        }
        // One timestamp is shared by all the delay checks and frames below, so every animator in
        // this tick sees the same time.
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        ArrayList readyAnimations = (ArrayList) ValueAnimator.readyAnimations.get();
        ArrayList endingAnimations = (ArrayList) ValueAnimator.endingAnimations.get();
        int delayedCount = delayedAnimations.size();
        for (int index = 0; index < delayedCount; index++)
        {
            ValueAnimator delayedAnimator = (ValueAnimator) delayedAnimations.get(index);
            // Ready animators are gathered in a separate list so delayedAnimations is not changed
            // while it is being walked.
            if (delayedAnimator.isReadyToStart(currentTime))
                readyAnimations.add(delayedAnimator);
        }

        int readyCount = readyAnimations.size();
        if (readyCount > 0)
        {
            for (int index = 0; index < readyCount; index++)
            {
                ValueAnimator readyAnimator = (ValueAnimator) readyAnimations.get(index);
                // Each ready animator is started, marked running and dropped from
                // delayedAnimations, so it is not checked again on the next tick.
                readyAnimator.start();
                readyAnimator.running = true;
                delayedAnimations.remove(readyAnimator);
            }

            readyAnimations.clear();
        }
        // The index only advances when the list size is unchanged by the frame.
        int count = animations.size();
        int index = 0;
        while (index < count)
        {
            ValueAnimator animator = (ValueAnimator) animations.get(index);
            if (animator.doAnimationFrame(currentTime))
                endingAnimations.add(animator);
            // If the frame removed the animator from animations, the next element shifts into this
            // index, so the index stays put and only count drops.
            if (animations.size() == count)
            {
                index++;
                continue;
            }
            // the animator removed itself from the list during its frame
            count--;
            // An animator that removed itself is not ended a second time from endingAnimations.
            endingAnimations.remove(animator);
        }

        if (endingAnimations.size() > 0)
        {
            // The size is read on each pass, so animators added to endingAnimations while others
            // end are also ended before the clear.
            for (int endIndex = 0; endIndex < endingAnimations.size(); endIndex++)
                ((ValueAnimator) endingAnimations.get(endIndex)).endAnimation();

            endingAnimations.clear();
        }
        if (callAgain && (!animations.isEmpty() || !delayedAnimations.isEmpty()))
        {
            // Subtracts this tick's own work from the frame delay; for example, with a frameDelay
            // of 10 and 3 ms spent, the next tick is posted in 7 ms, and with 15 ms spent it is
            // posted at once (0).
            long elapsed = AnimationUtils.currentAnimationTimeMillis() - currentTime;
            sendEmptyMessageDelayed(1, Math.max(0L, ValueAnimator.frameDelay - elapsed));
        }
    }
}
