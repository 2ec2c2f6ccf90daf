package unnamed;

/** Ends a shuzilm query that got no answer in time: its listener hears -1. */
public class ShuzilmTimeoutRunnable implements Runnable {
    public final ShuzilmID request;

    public ShuzilmTimeoutRunnable(ShuzilmID request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.finish(-1);
    }
}
