/*
 * Provides two shared Executors: one posts tasks to the Android main thread, and the other runs
 * them on the caller's thread. A helper stops an ExecutorService at once and waits for it to end.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorUtils {
    public static final Executor mainThreadExecutor = new Executor() {
        // The Handler is bound to the main Looper once, so tasks run on the main thread whichever
        // thread calls execute.
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable runnable) {
            this.handler.post(runnable);
        }
    };

    public static final Executor directExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable runnable) {
            runnable.run();
        }
    };

    @VisibleForTesting
    public static void shutdownAndAwait(ExecutorService service) {
        service.shutdownNow();

        try {
            // Waits up to 5 seconds, calls shutdownNow again, then waits 5 more. After about 10
            // seconds in total without termination, it throws a RuntimeException.
            if(!service.awaitTermination(5L, TimeUnit.SECONDS)) {
                service.shutdownNow();
                if(!service.awaitTermination(5L, TimeUnit.SECONDS)) {
                    throw new RuntimeException("Failed to shutdown");
                }
            }

        } catch (InterruptedException e) {
            // On interruption, the thread's interrupt status is restored before the
            // InterruptedException is wrapped and rethrown.
            service.shutdownNow();
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }

}
