/*
 * Bundles everything one display task needs: source URI, target view, target size, memory cache
 * key, options, both listeners and a lock. All fields are final and set once by the constructor,
 * which checks none of them.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.concurrent.locks.ReentrantLock;

/** What a display task needs to load an image into its view. */
public final class ImageLoadingInfo {
    public final String uri;
    public final ImageAware imageAware;
    public final TextureConfig targetSize;
    public final String memoryCacheKey;
    public final DisplayImageOptions options;
    public final ImageLoadingListener listener;
    public final ProgressListener progressListener;
    /**
     * The lock is passed in rather than created here, so whoever builds the info decides which
     * tasks share one lock.
     */
    public final ReentrantLock loadFromUriLock;

    public ImageLoadingInfo(String uri, ImageAware imageAware, TextureConfig targetSize, String memoryCacheKey,
                            DisplayImageOptions options, ImageLoadingListener listener, ProgressListener progressListener,
                            ReentrantLock loadFromUriLock) {
        this.uri = uri;
        this.imageAware = imageAware;
        this.targetSize = targetSize;
        this.memoryCacheKey = memoryCacheKey;
        this.options = options;
        this.listener = listener;
        this.progressListener = progressListener;
        this.loadFromUriLock = loadFromUriLock;
    }
}
