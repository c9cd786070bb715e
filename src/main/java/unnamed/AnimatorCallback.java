/*
 * Callback interface whose single method receives the ValueAnimator being updated.
 */
package unnamed;

public interface AnimatorCallback {
    public abstract void onUpdate(ValueAnimator animator);
}
