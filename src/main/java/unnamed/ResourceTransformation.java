package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ResourceTransformation<T> extends CacheKey {
  @NonNull
  LoadedResource<T> transform(
      @NonNull Context context, @NonNull LoadedResource<T> resource, int outWidth, int outHeight);
}
