/*
 * Groups everything needed for one image load: the target wrapper, texture settings, display
 * options, loading and progress listeners, a shared lock and the source uri. All fields are final
 * and set once in the constructor.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.concurrent.locks.ReentrantLock;

public final class ConfigHolder2 {


    public final String name;
    public final ImageAware imageAware;
    public final TextureConfig textureConfig;
    public final DisplayImageOptions options;
    public final ImageLoadingListener loadingListener;
    public final ProgressListener progressListener;
    public final ReentrantLock lock;
    public final String uri;


    /**
     * Note the argument order: str2, the fourth argument, becomes uri, while str becomes name.
     */
    public ConfigHolder2(String str, ImageAware imageAware, TextureConfig textureConfig, String str2, DisplayImageOptions networkOptions, ImageLoadingListener imageLoadingListener, ProgressListener progressListener, ReentrantLock reentrantLock) {
        this.name = str;
        this.imageAware = imageAware;
        this.textureConfig = textureConfig;
        this.options = networkOptions;
        this.loadingListener = imageLoadingListener;
        this.progressListener = progressListener;
        this.lock = reentrantLock;
        this.uri = str2;
    }


}
