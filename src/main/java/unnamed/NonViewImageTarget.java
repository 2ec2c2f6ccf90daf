package unnamed;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

/** A target without a view: the image is only loaded (loadImage). */
public class NonViewImageTarget extends NonViewAware {
    public NonViewImageTarget(String imageUri, TextureConfig size, ViewScaleType scaleType) {
        super(imageUri, new ImageSize(size.width, size.height), scaleType);
    }
}
