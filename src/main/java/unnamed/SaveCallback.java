/*
 * Receives the integer result of a save once its task finishes.
 */
package unnamed;

public interface SaveCallback {
    public void onSaved(Integer iResult);
}
