package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * Glide view target that shows the loaded resource in an ImageView as a Drawable.
 */
public class ImageViewDrawableTarget extends ViewTarget {
    public ImageViewDrawableTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(@Nullable Object resource) {
        // The resource must be a Drawable or null; anything else throws ClassCastException.
        this.view.setImageDrawable((Drawable) resource);
    }
}
