package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Queries the MediaStore for the thumbnail rows of a media uri. */
public interface CacheHolder {
    Cursor query(Uri uri);
}
