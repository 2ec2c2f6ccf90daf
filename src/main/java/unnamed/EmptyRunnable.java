/*
 * A Runnable whose run does nothing, with INSTANCE as one reusable object.
 */
package unnamed;

public final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {
    }

    public static final EmptyRunnable INSTANCE = new EmptyRunnable();
}
