/*
 * Streams an asset: it is opened with AssetManager.open, and the InputStream is closed when Glide
 * cleans up.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends AssetFetcherBase {

    public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    /**
     * Tells Glide that this fetcher yields an InputStream.
     */
    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    /**
     * data is the stream that loadData returned.
     */
    @Override
    public void close(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    public Object loadData(AssetManager assetManager, String assetPath) throws IOException {
        return assetManager.open(assetPath);
    }
}
