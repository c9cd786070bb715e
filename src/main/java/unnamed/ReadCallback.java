/*
 * Receives the result a file import reports when its task finishes.
 */
package unnamed;

public interface ReadCallback {
    public void onRead(Boolean bResult);
}
