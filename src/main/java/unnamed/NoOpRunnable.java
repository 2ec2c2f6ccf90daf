/*
 * Runnable whose run() returns at once without any effect.
 */
package unnamed;

public class NoOpRunnable implements Runnable {

    @Override // java.lang.Runnable
    public final void run() {
    }
}
