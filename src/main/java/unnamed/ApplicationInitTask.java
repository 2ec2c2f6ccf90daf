/*
 * Runnable that logs a line and then tells the app-wide controller that the host activity's
 * application has been created.
 */
package unnamed;

public class ApplicationInitTask implements Runnable {

    public final BaseLaunchTask host;

    public ApplicationInitTask(BaseLaunchTask host) {
        this.host = host;
    }

    @Override
    public void run() {
        Logger2.w(StringDecoder.decode(""), StringDecoder.decode(""));

        // host.activity must be set by the time this runs, because the application is read from it
        // here and not in the constructor.
        AppController.INSTANCE.onApplicationCreated(host.activity.getApplication());
    }
}
