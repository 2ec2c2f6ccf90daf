/*
 * Request type for Bitmap results that just hands its Drawable resource loader to the
 * ContainerRequest constructor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class BitmapRequest extends ContainerRequest<Bitmap> {
    public BitmapRequest(@NonNull ResourceLoader<Drawable> requestBuilder) {
        super(requestBuilder);
    }
}
