package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads http and https {@link Uri}s by delegating to a loader for {@link UrlCacheKey}s.
 *
 * @param <Data> The type of data that will be loaded.
 */
public class UrlLoader<Data> implements ModelLoader {
  public static final Set<String> SCHEMES =
      Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

  public final ModelLoader<UrlCacheKey, Data> modelLoader;

  public UrlLoader(ModelLoader<UrlCacheKey, Data> modelLoader) {
    this.modelLoader = modelLoader;
  }

  @Override
  public boolean handles(@NonNull Object model) {
    Uri uri = (Uri) model;
    return SCHEMES.contains(uri.getScheme());
  }

  @Override
  public ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height,
      @NonNull GlideOptions options) {
    Uri uri = (Uri) model;
    return modelLoader.buildLoadData(new UrlCacheKey(uri.toString()), width, height, options);
  }

  /**
   * Factory for loading {@link InputStream}s from http/https {@link Uri}s.
   */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

    @Override
    @NonNull
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new UrlLoader<>(multiFactory.build(UrlCacheKey.class, InputStream.class));
    }
  }

}
