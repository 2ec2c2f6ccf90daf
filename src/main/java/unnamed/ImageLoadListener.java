package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** The image loader's listener that ignores every event (its default when a caller hands none). */
public class ImageLoadListener extends SimpleImageLoadingListener {
}
