/*
 * Given the Uri of a MediaStore item, sets its is_pending column to 0 through the options'
 * ContentResolver, which ends the item's pending state.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;

import androidx.camera.video.MediaStoreOutputOptions;
import androidx.core.util.Consumer;

public final class PendingFlagClearer implements Consumer {
    public final MediaStoreOutputOptions options;

    public PendingFlagClearer(MediaStoreOutputOptions mediaStoreOutputOptions) {
        this.options = mediaStoreOutputOptions;
    }

    @Override
    public final void accept(Object obj) {
        MediaStoreOutputOptions mediaStoreOutputOptions = this.options;
        Uri uri = (Uri) obj;
        // Uri.EMPTY means there is no item to update. A non-Uri argument fails the cast above.
        if (!uri.equals(Uri.EMPTY)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_pending", 0);
            mediaStoreOutputOptions.getContentResolver().update(uri, contentValues, (String) null, (String[]) null);
        }
    }
}
