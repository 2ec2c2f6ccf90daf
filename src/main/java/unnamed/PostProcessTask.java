/*
 * Wraps the post-processed bitmap in a display task marked as loaded from the memory cache and
 * hands it to the loader's task runner together with the sync-loading flag and handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Applies the post-processor to a cached bitmap, then runs the display task.
 */
public final class PostProcessTask implements Runnable {

    public final Bitmap bitmap;
    public final ImageLoadingInfo holder;
    /**
     * This field holds the loader engine; the per-image info is in holder.
     */
    public final ImageLoaderEngine loadingInfo;
    public final Handler handler;

    public PostProcessTask(ImageLoaderEngine loadingInfo, Bitmap bitmap, ImageLoadingInfo holder, Handler handler) {
        this.loadingInfo = loadingInfo;
        this.bitmap = bitmap;
        this.holder = holder;
        this.handler = handler;
    }

    @Override
    public void run() {
        Logger3.debug("PostProcess image before displaying [%s]", holder.memoryCacheKey);

        // The options must have a post-processor, or this throws NullPointerException; its output,
        // not the input bitmap, is what gets displayed.
        Bitmap processPostBitmap = holder.options.postProcessor.process(bitmap);

        ImageDisplayTask displayBitmapTask = new ImageDisplayTask(processPostBitmap, holder, loadingInfo,
                LoadedFrom.MEMORY_CACHE);
        LoadAndDisplayImageTask.runTask(displayBitmapTask, holder.options.syncLoading, handler, loadingInfo);
    }
}
