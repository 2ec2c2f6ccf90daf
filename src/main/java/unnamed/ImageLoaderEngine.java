/*
 * Holds the executors and shared state that an image loader uses to run tasks. The constructor
 * takes both task executors from the configuration and creates its own cached distributor pool.
 * refreshExecutors later replaces a task executor that has been shut down, but only if the
 * configuration did not mark it as custom. The id-to-url map is synchronized, and the per-key lock
 * map has weak keys, so an entry can be dropped once its key string is no longer referenced
 * elsewhere.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class ImageLoaderEngine {

    public final ImageLoaderConfig configuration;

    public final Object lock = new Object();
    public final AtomicBoolean pause = new AtomicBoolean(false);

    public Executor taskExecutor;
    public Executor taskExecutorForCachedImages;

    public Executor taskDistributor;
    public final Map<Integer, String> idToUrlMap = Collections.synchronizedMap(new HashMap<Integer, String>());
    public final Map<String, ReentrantLock> keyLocks = new WeakHashMap<>();
    public final AtomicBoolean stall = new AtomicBoolean(false);
    public final AtomicBoolean resumed = new AtomicBoolean(false);

    // Recreates executors that were shut down, unless the configuration supplied its own
    public final void refreshExecutors() {
        // The cast requires that a non-custom executor is an ExecutorService. Each rebuilt pool
        // takes the same size, priority and processing type from the configuration.
        if (!configuration.customExecutor && ((ExecutorService) taskExecutor).isShutdown()) {
            taskExecutor = CompatUtils.newTaskExecutor(configuration.threadPoolSize, configuration.threadPriority, configuration.tasksProcessingType);
        }

        if (!configuration.customExecutorForCachedImages && ((ExecutorService) taskExecutorForCachedImages).isShutdown()) {
            taskExecutorForCachedImages = CompatUtils.newTaskExecutor(configuration.threadPoolSize, configuration.threadPriority, configuration.tasksProcessingType);
        }
    }

    public ImageLoaderEngine(ImageLoaderConfig configuration) {
        this.configuration = configuration;

        taskExecutor = configuration.taskExecutor;
        taskExecutorForCachedImages = configuration.taskExecutorForCachedImages;

        taskDistributor = Executors.newCachedThreadPool(new NamedThreadFactory2(Thread.NORM_PRIORITY, "uil-pool-d-"));
    }

}
