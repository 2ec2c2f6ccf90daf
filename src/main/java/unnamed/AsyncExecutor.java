package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Handle some parallel tasks */
public class AsyncExecutor {

    public final ExecutorService executor;

    public static class InstanceHolder {
        public static final AsyncExecutor INSTANCE = new AsyncExecutor();
    }

    /**
     * Uses a cached thread pool
     */
    private AsyncExecutor() {
        executor = Executors.newCachedThreadPool();
    }

    /**
     * Execute a task
     */
    public static void execute(Runnable task) {
        InstanceHolder.INSTANCE.executor.execute(task);
    }
}
