/*
 * Computes a value from a float ratio and start and end objects.
 */
package unnamed;

public interface ValueEvaluator {

    public Object evaluate(float fRatio, Object oStart, Object oEnd);
}
