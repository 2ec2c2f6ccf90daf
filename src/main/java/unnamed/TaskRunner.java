/*
 * Runs a Runnable in one of three ways. execute runs main-thread work inline when already on the
 * main thread; post always queues; submit also returns a Future for background work. Background
 * tasks share one cached pool that adds threads as needed and reuses idle ones. Main-thread tasks
 * go through a handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs tasks on the main thread (through {@link #HANDLER}) or on a shared background pool. */
public final class TaskRunner {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        execute(task, false);
    }

    /** On the main thread when {@code mainThread}, else in the background. */
    public static void execute(Runnable task, boolean mainThread) {
        if (!mainThread) {
            EXECUTOR.execute(task);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            HANDLER.post(task);
        }
    }

    public static void post(Runnable task) {
        HANDLER.post(task);
    }

    public static void post(Runnable task, boolean mainThread) {
        if (mainThread) HANDLER.post(task);
        else EXECUTOR.execute(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }

    /**
     * Returns null for main-thread tasks, because a handler post gives no Future to wait on.
     */
    public static Future<?> submit(Runnable task, boolean mainThread) {
        if (mainThread) {
            HANDLER.post(task);
            return null;
        }
        return EXECUTOR.submit(task);
    }

    public static void cancel(Runnable task) {
        // Only removes main-thread posts that are still queued. It has no effect on tasks already
        // handed to EXECUTOR.
        HANDLER.removeCallbacks(task);
    }
}
