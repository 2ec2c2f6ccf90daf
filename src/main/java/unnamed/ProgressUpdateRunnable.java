/*
 * Runnable that reports one progress step of an image load to the task's progress listener. It
 * passes the task's uri, the view its image aware wraps, and the current and total counts fixed at
 * construction.
 */
package unnamed;


public class ProgressUpdateRunnable implements Runnable {
    public final LoadAndDisplayImageTask task;
    public final int current;
    public final int total;

    public ProgressUpdateRunnable(LoadAndDisplayImageTask loadAndDisplayImageTask, int current, int total) {
        this.task = loadAndDisplayImageTask;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        LoadAndDisplayImageTask loadAndDisplayImageTask = this.task;
        loadAndDisplayImageTask.progressListener.onProgressUpdate(loadAndDisplayImageTask.uri, loadAndDisplayImageTask.imageAware.getWrappedView(), this.current, this.total);
    }
}
