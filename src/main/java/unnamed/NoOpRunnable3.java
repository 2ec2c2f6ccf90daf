/*
 * A Runnable that does nothing when run.
 */
package unnamed;

public class NoOpRunnable3 implements Runnable {
    @Override
    public void run() {
        // No operation
    }
}
