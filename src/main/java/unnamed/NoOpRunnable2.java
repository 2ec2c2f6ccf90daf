/*
 * A shared runnable whose run only reads the app controller field.
 */
package unnamed;

public final class NoOpRunnable2 implements Runnable {
    public static final NoOpRunnable2 INSTANCE = new NoOpRunnable2();

    @Override
    public final void run() {
        Object obj = AppBootstrap.appController;
    }
}
