/*
 * Shows a delivered image on a wrapped ImageView; showBitmap casts the object to Bitmap without a
 * check, so callers must pass one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewBitmapTarget extends ViewTarget {
    public ImageViewBitmapTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void showBitmap(Object bitmap) {
        this.view.setImageBitmap((Bitmap) bitmap);
    }
}
