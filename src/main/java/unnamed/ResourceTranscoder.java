package unnamed;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Converts an {@link Resource} containing a decoded resource of one type into a
 * {@link Resource} containing a resource of another type.
 *
 * @param <Z> The class of the resource to convert from.
 * @param <R> The class of the transcoded resource.
 */
public interface ResourceTranscoder<Z, R> {
  @Nullable
  Resource<R> transform(@NonNull Resource<Z> toTranscode, @NonNull GlideOptions options);
}
