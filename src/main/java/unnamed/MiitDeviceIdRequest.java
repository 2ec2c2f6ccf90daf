package unnamed;

import android.os.Handler;

/** One OAID request to the MIIT device-id SDK: its listener hears the SDK's result code, or the timeout's. */
public class MiitDeviceIdRequest {
    public interface Listener {
        void onResult(int result);
    }

    public Listener listener;
    public Handler handler;
    public Runnable timeoutTask;

    public MiitDeviceIdRequest(Listener listener) {
        this.listener = listener;
    }
}
