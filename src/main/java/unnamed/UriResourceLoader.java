/*
 * Adapts a content uri to Glide's DataFetcher. loadData opens the data through the subclass, keeps
 * it in data and hands it to the callback, so that cleanup can later pass the same object to
 * close2. Cancel does nothing, and the source is always reported as local.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

/** Fetches the data of a content uri through the content resolver; subclasses open and close it. */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class UriResourceLoader implements DataFetcher {
    public final Uri uri;
    public final ContentResolver contentResolver;
    public Object data;

    public UriResourceLoader(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    public abstract Object loadData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void close2(Object data) throws IOException;

    @Override
    public final void loadData(@NonNull Priority priority, @NonNull DataCallback callback) {
        try {
            // Only a FileNotFoundException reaches onLoadFailed. Other unchecked exceptions from
            // the subclass propagate to Glide.
            data = loadData(uri, contentResolver);
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        if (data != null) {
            try {
                // An IOException on close is dropped, so a close failure never reaches Glide.
                close2(data);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
