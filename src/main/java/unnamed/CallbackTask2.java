package unnamed;

/** Hands a request's error message to its callback (posted to the main thread). */
public class CallbackTask2 implements Runnable {
    public final ResultCallback2 callback;
    public final String message;

    public CallbackTask2(ResultCallback2 callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.onError(message);
    }
}
