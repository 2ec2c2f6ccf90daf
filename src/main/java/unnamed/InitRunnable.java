/*
 * Wraps AppBootstrap.onAppStart so that it can be run as a task.
 */
package unnamed;

public class InitRunnable implements Runnable {
    @Override
    public void run() {
        AppBootstrap.onAppStart();
    }
}
