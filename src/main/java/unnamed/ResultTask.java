package unnamed;

/** Hands a result to its callback (posted to the main thread). */
public class ResultTask implements Runnable {
    public final StringResultCallback callback;
    public final Object result;

    public ResultTask(StringResultCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onSuccess(result);
    }
}
