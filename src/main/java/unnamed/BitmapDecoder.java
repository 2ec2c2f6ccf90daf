/*
 * Contract for turning an ImageInfo into a Bitmap; implementations may return null.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * 图像数据解码
 */
public interface BitmapDecoder {
    @Nullable
    Bitmap decodeBitmap(ImageInfo info);
}
