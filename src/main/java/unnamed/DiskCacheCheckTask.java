/*
 * Picks which of the engine's two executors runs a load-and-display task, depending on whether the
 * disk cache returns an existing file for the task's URI.
 */
package unnamed;


import java.io.File;

// Runs the task on the cached-images executor when the image is already on disk
public class DiskCacheCheckTask implements Runnable {
    public final ImageLoaderEngine engine;
    public final LoadAndDisplayImageTask task;

    public DiskCacheCheckTask(ImageLoaderEngine engine, LoadAndDisplayImageTask task) {
        this.engine = engine;
        this.task = task;
    }

    @Override
    public void run() {
        File image = engine.configuration.diskCache.get(task.uri);
        boolean cached = image != null && image.exists();
        // Refreshing happens after the cache lookup and before submission, so whichever executor
        // is chosen is read only after the refresh.
        engine.refreshExecutors();
        if (cached) {
            engine.taskExecutorForCachedImages.execute(task);
        } else {
            engine.taskExecutor.execute(task);
        }
    }
}
