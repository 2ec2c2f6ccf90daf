/*
 * Single-method hook that takes a Bitmap and returns the processed Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmap的二次处理
 */
public interface BitmapProcessor {
    Bitmap process(Bitmap bitmap);
}
