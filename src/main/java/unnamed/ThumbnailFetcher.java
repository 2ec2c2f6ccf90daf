/*
 * Fetches a thumbnail for Glide. loadData asks the CacheHolder for a cursor, reads the first
 * column of its first row as a file path, and opens that file through the content resolver. The
 * stream is kept in a field so that cleanup can close it once the consumer is done. A missing row,
 * an empty path, or an absent or empty file ends in onLoadFailed with an IOException instead of a
 * thrown exception.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** Fetches the MediaStore thumbnail of a media uri as a stream. */
public class ThumbnailFetcher implements DataFetcher<InputStream> {
    /**
     * The image query keys the Thumbnails table by the uri's last path segment as IMAGE_ID and
     * asks only for MINI_KIND rows.
     */
    public static class ImageThumbnailQuery implements CacheHolder {
        public final ContentResolver contentResolver;

        public ImageThumbnailQuery(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public Cursor query(Uri uri) {
            // If the uri's last segment is not an image id, no row matches, and openThumb returns
            // null.
            return contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                    new String[] {MediaStore.Images.Thumbnails.DATA},
                    MediaStore.Images.Thumbnails.IMAGE_ID + " = ? AND " + MediaStore.Images.Thumbnails.KIND + " = ?",
                    new String[] {uri.getLastPathSegment(), String.valueOf(MediaStore.Images.Thumbnails.MINI_KIND)}, null);
        }
    }

    public final Context context;
    public final Uri uri;
    public final CacheHolder query;
    public InputStream inputStream;

    public ThumbnailFetcher(Context context, Uri uri, CacheHolder query) {
        this.context = context;
        this.uri = uri;
        this.query = query;
    }

    public static ThumbnailFetcher buildImageFetcher(Context context, Uri uri, CacheHolder query) {
        return new ThumbnailFetcher(context, uri, query);
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        try {
            inputStream = openThumb();
            // A null stream means no thumbnail was found, and it is reported as a failed load.
            if (inputStream == null) {
                callback.onLoadFailed(new IOException("No thumbnail for " + uri));
            } else {
                callback.onDataReady(inputStream);
            }
        } catch (IOException | SecurityException e) {
            // A SecurityException, for example from a query or open the app has no permission for,
            // is also reported to the callback instead of thrown.
            callback.onLoadFailed(e);
        }
    }

    public InputStream openThumb() throws IOException {
        String path = null;
        // A null cursor is allowed: try-with-resources skips close for a null resource, and path
        // stays null.
        try (Cursor cursor = query.query(uri)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        }
        if (path == null || path.isEmpty()) {
            return null;
        }
        File file = new File(path);
        // A zero-length file is treated the same as no thumbnail, so an empty stream is never
        // handed on.
        if (!file.exists() || file.length() <= 0) {
            return null;
        }
        return context.getContentResolver().openInputStream(Uri.fromFile(file));
    }

    @Override
    public void cleanup() {
        // Close errors are ignored. The field is not reset, so calling cleanup again only closes
        // the same stream again.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // LOCAL tells Glide the data came from the device, not the network.
        return DataSource.LOCAL;
    }
}
