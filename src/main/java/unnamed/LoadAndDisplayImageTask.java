/*
 * Loads one image while holding the per-URI lock from the loading info, so tasks that share that
 * lock run their loads one at a time. It tries the memory cache, then the disk cache file, then
 * the source; when cacheOnDisk is set, the source is saved to disk first and decoded from there.
 * The bitmap, cancellation or failure is then handed off through runTask. Download progress comes
 * back through onBytesCopied while the disk cache copies the stream.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.locks.ReentrantLock;

/** Loads an image (memory cache, disk cache, then its source), caches it and has it displayed. */
public final class LoadAndDisplayImageTask implements Runnable, IoUtils.CopyListener {
    public final ImageLoaderEngine engine;
    public final ImageLoadingInfo info;
    public final Handler handler;
    public final String uri;
    public final ImageAware imageAware;
    public final ProgressListener progressListener;
    private final DisplayImageOptions options;

    public LoadAndDisplayImageTask(ImageLoaderEngine engine, ImageLoadingInfo info, Handler handler) {
        this.engine = engine;
        this.info = info;
        this.handler = handler;
        this.uri = info.uri;
        this.imageAware = info.imageAware;
        this.progressListener = info.progressListener;
        this.options = info.options;
    }

    /**
     * Runs inline when sync is set, on the engine's task distributor when there is no handler, and
     * otherwise on the handler's looper.
     */
    public static void runTask(Runnable task, boolean sync, Handler handler, ImageLoaderEngine engine) {
        if (sync) {
            task.run();
        } else if (handler == null) {
            engine.taskDistributor.execute(task);
        } else {
            handler.post(task);
        }
    }

    @Override
    public void run() {
        if (options.delayBeforeLoading > 0) {
            try {
                Thread.sleep(options.delayBeforeLoading);
            } catch (InterruptedException e) {
                // An interrupt during the delay ends the task quietly: no listener hears a cancel
                // or a failure.
                return;
            }
        }
        ReentrantLock lock = info.loadFromUriLock;
        lock.lock();
        Bitmap bitmap;
        LoadedFrom from = LoadedFrom.MEMORY_CACHE;
        try {
            // This is checked after the lock is taken, because the view may have been collected or
            // taken over by another request while this task waited.
            if (isNotActual()) {
                runTask(() -> info.listener.onLoadingCancelled(uri, imageAware.getWrappedView()), options.syncLoading, handler, engine);
                return;
            }
            ImageLoaderConfig config = engine.configuration;
            bitmap = config.memoryCache.get(info.memoryCacheKey);
            // A recycled bitmap from memory counts as a miss, and it is cleared so it cannot be
            // carried past a missing disk file.
            if (bitmap == null || bitmap.isRecycled()) {
                File file = config.diskCache.get(uri);
                bitmap = null;
                // A zero-length cache file counts as a miss and falls through to the source.
                if (file != null && file.exists() && file.length() > 0) {
                    from = LoadedFrom.DISC_CACHE;
                    bitmap = decode(ImageDownloader.Scheme.FILE.wrap(file.getAbsolutePath()));
                }
                if (bitmap == null) {
                    from = LoadedFrom.NETWORK;
                    String source = uri;
                    // The bitmap is decoded from the cached file only when saving succeeded and
                    // the file can be read back. Otherwise it is decoded from the original URI,
                    // with the downloader passed in the decoding info.
                    if (options.cacheOnDisk && saveToDisk(config) && (file = config.diskCache.get(uri)) != null) {
                        source = ImageDownloader.Scheme.FILE.wrap(file.getAbsolutePath());
                    }
                    bitmap = decode(source);
                }
                // The pre-processor runs only on freshly decoded bitmaps and before memory
                // caching, so the cache keeps the pre-processed version.
                if (bitmap != null && options.preProcessor != null) {
                    bitmap = options.preProcessor.process(bitmap);
                }
                if (bitmap == null) {
                    fail(FailReason.FailType.DECODING_ERROR, null);
                    return;
                }
                if (options.cacheInMemory) {
                    config.memoryCache.put(info.memoryCacheKey, bitmap);
                }
            }
            // The post-processor also runs on memory-cache hits, and its output is never cached.
            if (options.postProcessor != null) {
                bitmap = options.postProcessor.process(bitmap);
            }
        } catch (IOException e) {
            fail(FailReason.FailType.IO_ERROR, e);
            return;
        } catch (OutOfMemoryError e) {
            fail(FailReason.FailType.OUT_OF_MEMORY, e);
            return;
        } catch (Throwable e) {
            fail(FailReason.FailType.UNKNOWN, e);
            return;
        } finally {
            // The lock is released on every path. With syncLoading, a failure callback has already
            // run inline while the lock was held.
            lock.unlock();
        }
        runTask(new ImageDisplayTask(bitmap, info, engine, from), options.syncLoading, handler, engine);
    }

    private boolean isNotActual() {
        // The task is stale when the engine's map now links the view's id to a different key.
        // Example: view 7 mapped to "b_100x100" while this task holds "a_100x100" gives a cancel.
        return imageAware.isCollected() || !info.memoryCacheKey.equals(engine.idToUrlMap.get(imageAware.getId()));
    }

    private boolean saveToDisk(ImageLoaderConfig config) throws IOException {
        InputStream stream = config.downloader.getStream(uri, options.extraForDownloader);
        // With no stream nothing is saved, and decoding falls back to the original URI.
        if (stream == null) {
            return false;
        }
        try {
            // Passing this task as the copy listener routes copy progress to onBytesCopied.
            return config.diskCache.save(uri, stream, this);
        } finally {
            IoUtils.closeSilently(stream);
        }
    }

    private Bitmap decode(String imageUri) throws IOException {
        ImageLoaderConfig config = engine.configuration;
        com.nostra13.universalimageloader.core.DisplayImageOptions decodeOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .imageScaleType(options.imageScaleType).considerExifParams(options.considerExifParams)
                .decodingOptions(options.decodingOptions).extraForDownloader(options.extraForDownloader).build();
        ImageSize size = new ImageSize(info.targetSize.width, info.targetSize.height);
        return config.decoder.decode(new ImageDecodingInfo(info.memoryCacheKey, imageUri, uri, size, imageAware.getScaleType(), config.downloader, decodeOptions));
    }

    private void fail(FailReason.FailType type, Throwable cause) {
        runTask(() -> {
            // A resource id takes precedence over a drawable; with neither set, the view keeps its
            // current image.
            if (options.imageOnFailResId != 0) {
                imageAware.setImageDrawable(engine.configuration.resources.getDrawable(options.imageOnFailResId));
            } else if (options.imageOnFail != null) {
                imageAware.setImageDrawable(options.imageOnFail);
            }
            info.listener.onLoadingFailed(uri, imageAware.getWrappedView(), new FailReason(type, cause));
        }, options.syncLoading, handler, engine);
    }

    @Override
    public boolean onBytesCopied(int current, int total) {
        // Progress is posted only when loading is asynchronous. Returning true never asks the copy
        // to stop.
        if (progressListener != null && !options.syncLoading) {
            runTask(new ProgressUpdateRunnable(this, current, total), false, handler, engine);
        }
        return true;
    }
}
