/*
 * Holds the image loader's settings in final fields, copied in one step from a Builder. The
 * Builder starts with three threads, priority NORM_PRIORITY - 2 and FIFO order. Its other fields
 * stay null or false until they are set. The constructor checks nothing, so a null executor,
 * cache, downloader or decoder on the Builder stays null in the config.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

/** The image loader's configuration; the app's init fills the empty fields of its Builder with defaults. */
public final class ImageLoaderConfig {
    public final Resources resources;
    public final Executor taskExecutor;
    public final Executor taskExecutorForCachedImages;
    public final boolean customExecutor;
    public final boolean customExecutorForCachedImages;
    public final int threadPoolSize;
    public final int threadPriority;
    public final QueueProcessingType tasksProcessingType;
    public final MemoryCache memoryCache;
    public final DiskCache diskCache;
    public final ImageDownloader downloader;
    public final ImageDecoder decoder;
    public final DisplayImageOptions defaultDisplayOptions;

    /**
     * A plain field-by-field copy: later changes to the Builder do not reach this config, but the
     * objects it references are shared.
     */
    public ImageLoaderConfig(Builder builder) {
        // The config keeps only the Resources, never a Context.
        resources = builder.context.getResources();
        taskExecutor = builder.taskExecutor;
        taskExecutorForCachedImages = builder.taskExecutorForCachedImages;
        customExecutor = builder.customExecutor;
        customExecutorForCachedImages = builder.customExecutorForCachedImages;
        threadPoolSize = builder.threadPoolSize;
        threadPriority = builder.threadPriority;
        tasksProcessingType = builder.tasksProcessingType;
        memoryCache = builder.memoryCache;
        diskCache = builder.diskCache;
        downloader = builder.downloader;
        decoder = builder.decoder;
        defaultDisplayOptions = builder.defaultDisplayImageOptions;
    }

    public static class Builder {
        public final Context context;
        public Executor taskExecutor;
        public Executor taskExecutorForCachedImages;
        public boolean customExecutor;
        public boolean customExecutorForCachedImages;
        /**
         * Three worker threads unless changed.
         */
        public int threadPoolSize = 3;
        /**
         * Thread.NORM_PRIORITY is 5, so the default priority is 3, below normal threads.
         */
        public int threadPriority = Thread.NORM_PRIORITY - 2;
        /**
         * FIFO runs queued tasks in the order they were submitted.
         */
        public QueueProcessingType tasksProcessingType = QueueProcessingType.FIFO;
        public MemoryCache memoryCache;
        public DiskCache diskCache;
        public FileNameGenerator diskCacheFileNameGenerator;
        public ImageDownloader downloader;
        public ImageDecoder decoder;
        public DisplayImageOptions defaultDisplayImageOptions;

        public Builder(Context context) {
            // Keeping the application context means a Builder made from an Activity does not hold
            // on to that Activity.
            this.context = context.getApplicationContext();
        }
    }
}
