/*
 * Loads thumbnails for MediaStore image URIs. handles() rejects any URI with a "video" path
 * segment. buildLoadData returns a thumbnail fetcher only for thumbnail-sized requests, and null
 * otherwise so the request is left to other loaders. The nested factory builds a new loader from
 * its context on each call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import java.io.InputStream;

public class MediaStoreImageLoader implements ModelLoader<Uri, InputStream> {

  public final Context context;

  public MediaStoreImageLoader(Context context) {
    // Keeping the application context means the loader does not retain the context it was given.
    this.context = context.getApplicationContext();
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
  }

  @Override
  public LoadData buildLoadData(@NonNull Uri uri, int width, int height,
      @NonNull GlideOptions options) {
    return MediaStoreUtil.isThumbnailSize(width, height) ? new LoadData<>(new ObjectKey(uri),
        ThumbnailFetcher.buildImageFetcher(context, uri,
            new ThumbnailFetcher.ImageThumbnailQuery(context.getContentResolver()))) : null;
  }

  public static class MediaStoreImageLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

    public final Context context;

    public MediaStoreImageLoaderFactory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new MediaStoreImageLoader(context);
    }
  }
}
