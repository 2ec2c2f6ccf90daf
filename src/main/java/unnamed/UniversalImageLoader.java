/*
 * Lazily created singleton that sends each image request to its target once configuration and
 * engine are set. An empty URI gets the configured empty-URI image at once. Otherwise the code
 * works out a target size and a memory cache key. A cached bitmap is shown directly or
 * post-processed. A cache miss shows a stub and queues a load task behind a disk cache check.
 * Requests for the same URI share one lock from engine.keyLocks, and idToUrlMap links each target
 * to the key it wants now.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class UniversalImageLoader {

    public static final String TAG = "v31";

    public ImageLoaderEngine engine;
    public ImageLoaderConfig configuration;
    // 默认的
    public ImageLoadListener defaultOptions = new ImageLoadListener();

    public static volatile UniversalImageLoader instance;

    public static UniversalImageLoader getInstance() {
        // Double-checked locking; because the field is volatile, another thread never sees a
        // partly built instance.
        if (instance == null) {
            synchronized (UniversalImageLoader.class) {
                if (instance == null) {
                    instance = new UniversalImageLoader();
                }
            }
        }
        return instance;
    }

    public static Handler getHandler(DisplayImageOptions options) {
        Handler handler = options.handler;
        // Synchronous loads get no handler. Otherwise the handler from options is used, or a new
        // one when called on the main thread. Off the main thread with no handler set, null is
        // returned.
        if (options.syncLoading) {
            handler = null;
        } else if (handler == null && Looper.myLooper() == Looper.getMainLooper()) {
            handler = new Handler();
        }
        return handler;
    }

  public final void checkConfiguration() {
    if (configuration == null) {
      throw new IllegalStateException("ImageLoader must be init with configuration before using");
    }
  }


    public void displayImageView(String uri, ImageView imageView, DisplayImageOptions options) {
        // A null listener and null progress listener make displayImage use defaultOptions, and
        // null options fall back to the configured defaults.
        this.displayImage(uri, new ImageViewWrapper(imageView), options, null, null);
    }

    public void loadImage(String str, DisplayImageOptions displayImageOptions, ImageLoadListener imageLoadingListener) {
        checkConfiguration();
        DisplayMetrics displayMetrics = configuration.resources.getDisplayMetrics();
        int i = displayMetrics.widthPixels;
        int i2 = displayMetrics.heightPixels;
        // With no view, the target is the full screen size, scaled with CROP.
        TextureConfig targetSize = new TextureConfig(i, i2);
        if (displayImageOptions == null) {
            displayImageOptions = configuration.defaultDisplayOptions;
        }
        this.displayImage(str, new NonViewImageTarget(str, targetSize, ViewScaleType.CROP), displayImageOptions, imageLoadingListener, null);
    }

    public void displayImage(String str, ImageAware imageAware, DisplayImageOptions displayImageOptions, ImageLoadListener imageLoadingListener, ProgressListener progressListener) {
        checkConfiguration();
        final ImageLoadListener imageLoadingListener2 = imageLoadingListener == null ? this.defaultOptions : imageLoadingListener;
        final DisplayImageOptions options = displayImageOptions == null ? this.configuration.defaultDisplayOptions : displayImageOptions;
        // For an empty or null URI, the target's key is removed and it gets the empty-URI image,
        // with a resource id taking priority over a drawable. If neither is set, the target is
        // cleared. The listener then completes with a null bitmap.
        if (TextUtils.isEmpty(str)) {
            this.engine.idToUrlMap.remove(Integer.valueOf(imageAware.getId()));
            imageLoadingListener2.onLoadingStarted(str, imageAware.getWrappedView());
            Drawable drawable = null;
            if (options.imageForEmptyUri != null || options.imageForEmptyUriResId != 0) {
                Resources resources = this.configuration.resources;
                int identifier = options.imageForEmptyUriResId;
                if (identifier != 0) {
                    drawable = resources.getDrawable(identifier);
                } else {
                    drawable = options.imageForEmptyUri;
                }
                imageAware.setImageDrawable(drawable);
            } else {
                imageAware.setImageDrawable(null);
            }
            imageLoadingListener2.onLoadingComplete(str, imageAware.getWrappedView(), null);
            return;
        }
        DisplayMetrics displayMetrics = this.configuration.resources.getDisplayMetrics();
        int i2 = displayMetrics.widthPixels;
        int i3 = displayMetrics.heightPixels;
        TextureConfig textureConfig = MaxTextureSizeHolder.instance;
        // The target size uses the view's width and height where they are positive and the
        // screen's otherwise. For example, a 300x0 view on a 1080x1920 screen gives 300x1920.
        int width = imageAware.getWidth();
        if (width > 0) {
            i2 = width;
        }
        int height = imageAware.getHeight();
        if (height > 0) {
            i3 = height;
        }
        TextureConfig textureConfig2 = new TextureConfig(i2, i3);

        // The key is the URI plus "_WxH", such as "uri_300x1920", so one URI loaded at two sizes
        // makes two cache entries.
        final String memoryCacheKey = StringUtils2.startBuilderTwo(str, "_").append(textureConfig2.width).append("x").append(textureConfig2.height).toString();
        this.engine.idToUrlMap.put(Integer.valueOf(imageAware.getId()), memoryCacheKey);
        imageLoadingListener2.onLoadingStarted(str, imageAware.getWrappedView());
        Bitmap cachedBitmap = ((BitmapMemoryCache) configuration.memoryCache).get(memoryCacheKey);
        boolean useBitmap = false;
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            Logger3.debug("Load image from memory cache [%s]", memoryCacheKey);
            // Only a post-processor sends a cached bitmap through a task; without one, the bitmap
            // is set on the target right here.
            if (options.postProcessor != null){
                useBitmap = true;
                
            }
            if (useBitmap) {
                ImageLoaderEngine engine = this.engine;
                // Locks are kept per URI, not per key, so requests for one URI at any size share
                // one lock.
                ReentrantLock reentrantLock = engine.keyLocks.get(str);
                if (reentrantLock == null) {
                    reentrantLock = new ReentrantLock();
                    engine.keyLocks.put(str, reentrantLock);
                }
                ImageLoadingInfo imageLoadingInfo = new ImageLoadingInfo(str, imageAware, textureConfig2, memoryCacheKey, options, imageLoadingListener2, progressListener, reentrantLock);
                PostProcessTask postTask = new PostProcessTask(this.engine, cachedBitmap, imageLoadingInfo, getHandler(options));
                // Synchronous options run the task on the calling thread. Otherwise the executors
                // are refreshed and the task goes to the cached-image executor.
                if (options.syncLoading) {
                    postTask.run();
                } else {
                    ImageLoaderEngine imageLoaderEngine = this.engine;
                    imageLoaderEngine.refreshExecutors();
                    imageLoaderEngine.taskExecutorForCachedImages.execute(postTask);
                }
            } else {
                // Throws NullPointerException if the options have no displayer, even though the
                // bitmap is then set directly.
                Objects.requireNonNull(options.displayer);
                imageAware.setImageBitmap(cachedBitmap);
                imageLoadingListener2.onLoadingComplete(str, imageAware.getWrappedView(), cachedBitmap);
            }
        } else {
            // On a cache miss the stub image is shown, with the resource id taking priority. If
            // there is no stub and resetViewBeforeLoading is set, the target is cleared; with
            // neither, the current image stays.
            if (options.stubImage == null && options.stubImageResId == 0) {
                if (options.resetViewBeforeLoading) {
                    imageAware.setImageDrawable(null);
                }
            } else {
                Resources resources2 = this.configuration.resources;
                int identifier2 = options.stubImageResId;
                imageAware.setImageDrawable(identifier2 != 0 ? resources2.getDrawable(identifier2) : options.stubImage);
            }
            ImageLoaderEngine engine = this.engine;
            ReentrantLock reentrantLock = engine.keyLocks.get(str);
            if (reentrantLock == null) {
                reentrantLock = new ReentrantLock();
                engine.keyLocks.put(str, reentrantLock);
            }
            ImageLoadingInfo imageLoadingInfo = new ImageLoadingInfo(str, imageAware, textureConfig2, memoryCacheKey, options, imageLoadingListener2, progressListener, reentrantLock);
            LoadAndDisplayImageTask loadAndDisplayTask = new LoadAndDisplayImageTask(this.engine, imageLoadingInfo, getHandler(options));
            // Synchronous loads run the whole task on this thread. Asynchronous loads go first
            // through DiskCacheCheckTask on taskDistributor.
            if (options.syncLoading) {
                loadAndDisplayTask.run();
            } else {
                ImageLoaderEngine imageLoaderEngine2 = this.engine;
                imageLoaderEngine2.taskDistributor.execute(new DiskCacheCheckTask(imageLoaderEngine2, loadAndDisplayTask));
            }
        }
    }


}
