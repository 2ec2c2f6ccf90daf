/*
 * Loads a content Uri as a ParcelFileDescriptor for UriResourceLoader, opening it read-only
 * through the ContentResolver's asset file descriptor and closing the descriptor when close2 is
 * called.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ParcelFileDescriptorLoader extends UriResourceLoader {
    public ParcelFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public void close2(Object parcelFileDescriptor) throws IOException {
        ((ParcelFileDescriptor) parcelFileDescriptor).close();
    }

    @Override
    @NonNull
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public Object loadData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // The "r" mode opens read-only; a null result becomes a FileNotFoundException naming the
        // Uri, so callers see a single failure type.
        AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (openAssetFileDescriptor != null) {
            return openAssetFileDescriptor.getParcelFileDescriptor();
        }
        throw new FileNotFoundException(StringUtils2.concatUri("FileDescriptor is null for: ", uri));
    }
}
