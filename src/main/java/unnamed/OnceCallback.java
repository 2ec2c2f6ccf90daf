/*
 * Forwards only the first onResult call to the wrapped callback; compareAndSet keeps that true
 * under racing threads, and a null delegate still uses up the single call.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceCallback<T> implements BooleanHolder<T> {

    public final BooleanHolder<T> delegate;

    public final AtomicBoolean called;

    public OnceCallback(BooleanHolder<T> booleanHolder) {
        delegate = booleanHolder;
        called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T connectStatus) {
        boolean bl = called.compareAndSet(false, true);
        if (bl && delegate != null) {
            delegate.onResult(connectStatus);
        }
    }

}
