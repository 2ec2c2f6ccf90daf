package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/** An ImageView as the image loader's target. */
public class ImageViewWrapper extends ImageViewAware {
    public ImageViewWrapper(ImageView imageView) {
        super(imageView);
    }
}
