/*
 * Tells the listener true while CommonUtils isn't initialized and false once it is, whenever the
 * runnable is executed.
 */
package unnamed;

public class DelayedCallbackRunner implements Runnable {

    public final BooleanCallback listener;

    public DelayedCallbackRunner(BooleanCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!CommonUtils.isInitialized) {
            listener.onChanged(true);
        } else {
            listener.onChanged(false);
        }
    }
}
