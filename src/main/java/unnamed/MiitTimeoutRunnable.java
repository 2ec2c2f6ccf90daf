package unnamed;

/** Ends an OAID request that got no answer in time: its listener hears -1. */
public class MiitTimeoutRunnable implements Runnable {
    public final MiitDeviceIdRequest request;

    public MiitTimeoutRunnable(MiitDeviceIdRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.timeoutTask = null;
        request.handler = null;
        if (request.listener != null) request.listener.onResult(-1);
    }
}
