/*
 * Adapts a pool-based bitmap transform to Glide's resource-level transform. The final resource
 * method checks the requested size and turns the original-size marker into the bitmap's own
 * dimensions. It then calls the abstract pool-based method and wraps the result in a new pooled
 * resource only when a different bitmap comes back.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public abstract class BitmapTransformation implements ResourceTransformation<Bitmap> {

  public abstract Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap resource, int outWidth, int outHeight);

  @NonNull
  @Override
  public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> input, int outWidth, int outHeight) {
    if (!CollectionUtil.isValidDimension(outWidth, outHeight)) {
      throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth
          + " or height: " + outHeight
          + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
    BitmapPool bitmapPool = ImageLoader2.get(context).bitmapPool;
    Bitmap toTransform = input.get();
    // Integer.MIN_VALUE marks "original size" on each axis on its own: a 300x200 input with
    // outWidth MIN_VALUE and outHeight 100 is transformed at 300x100.
    int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
    int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
    Bitmap transformed = transform(bitmapPool, toTransform, targetWidth, targetHeight);
    final Resource<Bitmap> result;
    // When the subclass returns the same bitmap, the input resource is returned as is, so that
    // bitmap is not wrapped in a second resource.
    if (!toTransform.equals(transformed)) {
      result = BitmapResourceConverter.create(transformed, bitmapPool);
    } else {
      result = input;
    }
    return result;
  }
}
