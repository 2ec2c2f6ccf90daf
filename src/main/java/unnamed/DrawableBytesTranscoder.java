/*
 * Turns a decoded Drawable resource into bytes by dispatching on its runtime type. For a bitmap
 * drawable, its Bitmap is wrapped as a pooled resource and passed to the bitmap transcoder. A GIF
 * drawable goes to the GIF transcoder unchanged, and any other drawable gives null. The
 * constructor only stores its three collaborators.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final BitmapPool bitmapPool;

  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

  public DrawableBytesTranscoder(
      @NonNull BitmapPool bitmapPool,
      @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
      @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Nullable
  @Override
  public Resource<byte[]> transform(
      @NonNull Resource<Drawable> toTranscode, @NonNull GlideOptions options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      // Wrapping the Bitmap with bitmapPool gives the bitmap transcoder the Resource<Bitmap> it
      // expects; the drawable itself is not passed on.
      return bitmapTranscoder.transform(
          BitmapResourceConverter.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof GifDrawable) {
      // The raw cast is unchecked, but it holds because the instanceof test just proved the
      // resource's content is a GifDrawable.
      return gifTranscoder.transform((Resource<GifDrawable>) (Resource) toTranscode, options);
    } else {
      // We can only handle BitmapDrawables and GifDrawables.
      return null;
    }
  }
}
