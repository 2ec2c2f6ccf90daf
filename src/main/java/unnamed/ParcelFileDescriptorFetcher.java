/*
 * Opens a named asset as a ParcelFileDescriptor and closes it when done; the base class supplies
 * the asset manager and path passed to loadData.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

public class ParcelFileDescriptorFetcher extends AssetFetcherBase {

    public ParcelFileDescriptorFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @NonNull
    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    /**
     * The data must be the ParcelFileDescriptor that loadData returned; anything else fails the
     * cast.
     */
    @Override
    public void close(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    @Override
    public Object loadData(AssetManager assetManager, String assetPath) throws IOException {
        // openFd needs the asset to be stored uncompressed in the package; a compressed asset
        // makes it throw an IOException, which propagates to the caller.
        return assetManager.openFd(assetPath).getParcelFileDescriptor();
    }
}
