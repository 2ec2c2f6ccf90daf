package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A factory interface for translating
 * an arbitrarily complex data model into a concrete data type that can be used by a
 * {@link DataFetcher} to fetch the data
 * corresponding to a model.
 */
public interface ModelLoader<Model, Data> {
  /**
   * Contains a set of {@link DataFetcher}s and {@link CacheKey}s
   * pointing to equivalent data.
   */
  class LoadData<Data> {
    public final List<CacheKey> alternateKeys;
    public final DataFetcher<Data> fetcher;
    public final CacheKey sourceKey;

    public LoadData(@NonNull CacheKey sourceKey,
        @NonNull DataFetcher<Data> fetcher) {
      List<CacheKey> emptyKeys = Collections.emptyList();
      this.sourceKey =
          Objects.requireNonNull(sourceKey, "Argument must not be null");
      this.alternateKeys =
          Objects.requireNonNull(emptyKeys, "Argument must not be null");
      this.fetcher =
          Objects.requireNonNull(fetcher, "Argument must not be null");
    }
  }

  /**
   * Returns true if this ModelLoader is capable of producing
   * {@link LoadData} for the given {@code model}.
   *
   * @param model The model to check.
   */
  boolean handles(@NonNull Model model);

  /**
   * Returns {@link LoadData} for the given model.
   *
   * @param model     The model representing the resource.
   * @param width     The width in pixels.
   * @param height    The height in pixels.
   * @param options   Additional options to apply to the load.
   */
  @Nullable
  LoadData<Data> buildLoadData(@NonNull Model model, int width, int height,
      @NonNull GlideOptions options);
}
