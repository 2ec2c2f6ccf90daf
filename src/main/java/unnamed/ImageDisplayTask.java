/*
 * Runnable that puts a loaded bitmap into its target image holder, but only while that target is
 * still alive and still waiting for this exact image. The constructor copies the uri, cache key,
 * target and listener out of the loading info. run then checks the engine's id-to-key map, which
 * records which cache key each target currently wants. On a match it sets the bitmap, removes the
 * target's entry from that map and reports completion; otherwise it reports cancellation and
 * leaves the map alone.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

import java.util.Objects;

public final class ImageDisplayTask implements Runnable {
    public final Bitmap bitmap;
    public final BitmapDisplayer displayer;
    public final LoadedFrom loadedFrom;
    public final ImageAware imageAware;
    public final ImageLoaderEngine engine;
    public final ImageLoadingListener listener;
    public final String imageUri;
    public final String memoryCacheKey;

    public ImageDisplayTask(Bitmap bitmap, ImageLoadingInfo imageLoadingInfo, ImageLoaderEngine engine, LoadedFrom loadedFrom) {
        this.bitmap = bitmap;
        this.imageUri = imageLoadingInfo.uri;
        this.imageAware = imageLoadingInfo.imageAware;
        this.memoryCacheKey = imageLoadingInfo.memoryCacheKey;
        this.displayer = imageLoadingInfo.options.displayer;
        this.listener = imageLoadingInfo.listener;
        this.engine = engine;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        if (imageAware.isCollected()) {
            Logger3.debug("ImageAware was collected by GC. Task is cancelled. [%s]", memoryCacheKey);
            listener.onLoadingCancelled(imageUri, this.imageAware.getWrappedView());
        } else if (!memoryCacheKey.equals(engine.idToUrlMap.get(imageAware.getId()))) {
            Logger3.debug("ImageAware is reused for another image. Task is cancelled. [%s]", memoryCacheKey);
            listener.onLoadingCancelled(imageUri, this.imageAware.getWrappedView());
        } else {
            Logger3.debug("Display image in ImageAware (loaded from %1$s) [%2$s]", loadedFrom, memoryCacheKey);
            Objects.requireNonNull(displayer);
            imageAware.setImageBitmap(bitmap);
            engine.idToUrlMap.remove(Integer.valueOf(imageAware.getId()));
            listener.onLoadingComplete(imageUri, this.imageAware.getWrappedView(), this.bitmap);
        }
    }
}
