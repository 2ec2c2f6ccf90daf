package unnamed;

/** Receives a result; completionCallback, when set, runs after it. */
public abstract class ResultCallback6 {
    public Runnable completionCallback;

    public abstract void onResult(Object result);
}
