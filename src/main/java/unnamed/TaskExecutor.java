package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's background worker pool for small jobs (statistics, config loads). */
public final class TaskExecutor {
    public static final int POOL_SIZE = 3;
    private final ExecutorService pool = Executors.newFixedThreadPool(POOL_SIZE);

    public static final class Holder {
        public static final TaskExecutor INSTANCE = new TaskExecutor();
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }
}
