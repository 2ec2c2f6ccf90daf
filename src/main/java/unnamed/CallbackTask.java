/*
 * Runnable that, when run, passes the stored message to the listener's onError, so the callback
 * fires on whichever thread executes it.
 */
package unnamed;

public class CallbackTask implements Runnable {

    public final StringResultCallback listener;
    public final String message;

    public CallbackTask(StringResultCallback listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        listener.onError(message);
    }
}
