/*
 * A Runnable that, when run, calls cancel on the future given at construction, passing true.
 */
package unnamed;

public final class FutureCanceller implements Runnable {
    public final CancellableFuture future;

    public FutureCanceller(CancellableFuture future) {
        this.future = future;
    }

    @Override
    public void run() {
        future.cancel(true);
    }
}
