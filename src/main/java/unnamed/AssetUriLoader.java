/*
 * Turns file URIs under android_asset into load data for asset contents. handles() accepts such a
 * URI, and buildLoadData strips the prefix to get an asset-relative path, then asks an
 * AssetFetcherFactory for a fetcher keyed on the whole URI. Each nested factory is both the
 * ModelLoaderFactory and the fetcher factory and passes itself into the loader it builds, so the
 * factory chosen fixes the data type: a file descriptor or a stream.
 */
package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;

public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {

  private static final int ASSET_PATH_SEGMENT_SIZE = 22;
  private static final String ANDROID_ASSET = "android_asset";

  public final AssetManager assetManager;
  public final AssetFetcherFactory<Data> factory;

  public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> factory) {
    this.assetManager = assetManager;
    this.factory = factory;
  }

  @Override
  public boolean handles(@NonNull Uri model) {
    // The isEmpty check guards get(0), which would throw on a URI with no path segments.
    return "file".equals(model.getScheme())
        && !model.getPathSegments().isEmpty()
        && ANDROID_ASSET.equals(model.getPathSegments().get(0));
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height,
      @NonNull GlideOptions options) {
    String path = model.toString().substring(ASSET_PATH_SEGMENT_SIZE);
    // The key wraps the full URI, so two requests for the same asset get equal keys.
    return new LoadData<Data>(new ObjectKey(model),
        factory.buildFetcher(assetManager, path));
  }

  public interface AssetFetcherFactory<Data> {

    DataFetcher<Data> buildFetcher(AssetManager assetManager, String path);

  }

  public static class AssetFileDescriptorLoaderFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
      AssetFetcherFactory<ParcelFileDescriptor> {

    public final AssetManager assetManager;

    public AssetFileDescriptorLoaderFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new AssetUriLoader<ParcelFileDescriptor>(assetManager, this);
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String path) {
      return new ParcelFileDescriptorFetcher(assetManager, path);
    }
  }

  public static class AssetStreamLoaderFactory implements ModelLoaderFactory<Uri, InputStream>,
      AssetFetcherFactory<InputStream> {

    public final AssetManager assetManager;

    public AssetStreamLoaderFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new AssetUriLoader<InputStream>(assetManager, this);
    }

    @Override
    public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String path) {
      return new AssetStreamFetcher(assetManager, path);
    }
  }
}
