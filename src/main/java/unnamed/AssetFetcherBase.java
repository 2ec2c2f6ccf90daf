/*
 * A Glide data fetcher for one asset path. loadData opens the asset through the subclass and hands
 * it to the callback; cleanup later has the subclass close it.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;

/** Fetches the data of an asset path through the asset manager; subclasses open and close it. */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class AssetFetcherBase implements DataFetcher {
    public final String assetPath;
    public final AssetManager assetManager;
    // Holds the opened data so cleanup can close it; null until a load succeeds.
    public Object data;

    public AssetFetcherBase(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    public abstract Object loadData(AssetManager assetManager, String assetPath) throws IOException;

    public abstract void close(Object data) throws IOException;

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback callback) {
        try {
            data = loadData(assetManager, assetPath);
        } catch (IOException e) {
            // After a failure, onDataReady is not called.
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        // There is nothing to close when no load ever opened anything.
        if (data == null) {
            return;
        }
        try {
            // Errors while closing are swallowed, because the load has already finished.
            close(data);
        } catch (IOException ignored) {
            // Ignored.
        }
    }

    // Does nothing; an open already started in loadData runs to its end.
    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
