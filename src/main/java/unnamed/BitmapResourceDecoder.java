/*
 * Glide decoder whose source is already a Bitmap: it accepts every input and wraps it unchanged in
 * a resource that reports its size but never frees it.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;

/** Wraps an already decoded {@link Bitmap} in a resource without changing it. */
public final class BitmapResourceDecoder implements ResourceDecoder<Bitmap, Bitmap> {

  @Override
  public boolean handles(@NonNull Bitmap source, @NonNull GlideOptions options) throws IOException {
    // Returns true for every bitmap and every set of options.
    return true;
  }

  @Override
  public Resource<Bitmap> decode(
      @NonNull Bitmap source, int width, int height, @NonNull GlideOptions options) throws IOException {
    // Width and height are ignored; the bitmap is neither scaled nor copied.
    return new BitmapResource(source);
  }

  public static final class BitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;

    public BitmapResource(@NonNull Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    @NonNull
    @Override
    public Class<Bitmap> getResourceClass() {
      return Bitmap.class;
    }

    @NonNull
    @Override
    public Bitmap get() {
      return bitmap;
    }

    @Override
    public int getSize() {
      // Size in bytes, as Glide's utility computes it from the bitmap's dimensions and config.
      return com.bumptech.glide.util.Util.getBitmapByteSize(bitmap);
    }

    /**
     * Recycling does nothing, so the bitmap is neither recycled nor pooled here and stays usable
     * by whoever else holds it.
     */
    @Override
    public void recycle() {
      // Do nothing.
    }
  }
}
