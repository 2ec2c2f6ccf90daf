/*
 * Runs the callable through the store's callInTx and reports (result, null) on success or (null,
 * error) on any Throwable, Errors included. A null callback silently drops both outcomes, and a
 * null store throws before the try.
 */
package unnamed;

import io.objectbox.BoxStore;
import io.objectbox.TxCallback;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Runs the callable in a transaction and reports the result or the error to the callback.
 */
public final class TxRunnable implements Runnable {
    public final BoxStore store;
    public final Callable callable;
    public final TxCallback callback;

    public TxRunnable(BoxStore store, Callable callable, TxCallback callback) {
        this.store = store;
        this.callable = callable;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BoxStore store = this.store;
        Callable callable = this.callable;
        TxCallback callback = this.callback;
        Objects.requireNonNull(store);
        try {
            @SuppressWarnings("unchecked")
            Object result = store.callInTx(callable);
            // txFinished is inside the try, so if it throws here the catch calls the callback
            // again with that error.
            if (callback != null) {
                callback.txFinished(result, null);
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.txFinished(null, e);
            }
        }
    }
}
