package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into {@link BitmapDrawable}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  /**
   * Constructor for a BitmapDrawableTranscoder that converts {@link Bitmap}s into
   * {@link BitmapDrawable}s.
   *
   * @param resources The resources to use in
   *                  {@link BitmapDrawableTranscoder#transform(Resource, GlideOptions)}.
   */
  public BitmapDrawableTranscoder(@NonNull Resources resources) {
    this.resources = resources;
  }

  @Nullable
  @Override
  public Resource<BitmapDrawable> transform(@NonNull Resource<Bitmap> toTranscode,
                                            @NonNull GlideOptions options) {
    return BitmapDrawableResource.of(resources, toTranscode);
  }
}
