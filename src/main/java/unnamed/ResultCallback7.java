/*
 * Callback for a boolean outcome plus a separate completion signal.
 */
package unnamed;

public interface ResultCallback7 {
    void onResult(boolean result);

    void onCompleted();
}
