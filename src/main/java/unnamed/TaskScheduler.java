/*
 * Static aliases for TaskRunner. The main-thread names map to execute(task, true), post or
 * postDelayed; the background names map to execute(task, false).
 */
package unnamed;

/** Main-thread scheduling (post, delays, cancel) and background execution. */
public final class TaskScheduler {
    /**
     * Runs the task inline when called on the main thread, and posts it to the main handler
     * otherwise.
     */
    public static void execToMainThread(Runnable task) {
        TaskRunner.execute(task, true);
    }

    public static void runOnUiThread(Runnable task) {
        TaskRunner.execute(task, true);
    }

    public static void post(Runnable task) {
        TaskRunner.post(task);
    }

    public static void schedule(Runnable task, long delayMillis) {
        TaskRunner.postDelayed(task, delayMillis);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        TaskRunner.postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        TaskRunner.postDelayed(task, delayMillis);
    }

    /**
     * Can only stop a task that was posted to the main handler and has not run yet.
     */
    public static void cancel(Runnable task) {
        TaskRunner.cancel(task);
    }

    public static void execute(Runnable task) {
        TaskRunner.execute(task, false);
    }

    public static void runTask(Runnable task) {
        TaskRunner.execute(task, false);
    }
}
