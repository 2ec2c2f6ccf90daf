package unnamed;

import android.os.Handler;

/** One device-id query to the shuzilm SDK: its listener hears 200 for an id, 500 for none, or -1 on timeout. */
public class ShuzilmID {
    public interface Listener {
        void onResult(int result);
    }

    public Listener listener;
    public Handler handler;
    public Runnable timeoutTask;

    public ShuzilmID(Listener listener) {
        this.listener = listener;
    }

    /** Stops the timeout and hands the result on, once. */
    public void finish(int result) {
        if (handler != null && timeoutTask != null) handler.removeCallbacks(timeoutTask);
        timeoutTask = null;
        handler = null;
        Listener l = listener;
        listener = null;
        if (l != null) l.onResult(result);
    }
}
