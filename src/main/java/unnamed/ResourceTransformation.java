/*
 * Glide Transformation that is also a CacheKey and declares transform, which takes a context, a
 * source resource and a target width and height and returns a non-null Resource.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation<T> extends CacheKey, com.bumptech.glide.load.Transformation<T> {
  @NonNull
  Resource<T> transform(
      @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
