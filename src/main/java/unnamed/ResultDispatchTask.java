/*
 * A Runnable that delivers a stored result to a ResultCallback6, then runs the callback's
 * completionCallback if one is set.
 */
package unnamed;

public final class ResultDispatchTask implements Runnable {

    public final ResultCallback6 target;
    public final Object result;

    public ResultDispatchTask(ResultCallback6 target, Object result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public final void run() {
        ResultCallback6 target = this.target;
        target.onResult(this.result);
        // The callback is read after onResult, so one assigned during onResult still runs.
        Runnable runnable = target.completionCallback;
        if (runnable != null) {
            runnable.run();
        }
    }
}
