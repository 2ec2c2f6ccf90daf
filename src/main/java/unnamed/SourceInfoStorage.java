/*
 * Stores each cached video's length and MIME type in a private preferences file. Keys are the URL
 * plus a "#length" or "#mime" suffix.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Source info of cached videos, kept in the app's preferences. */
public class SourceInfoStorage implements CacheEncoder {
    private final SharedPreferences prefs;

    public SourceInfoStorage(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("video_cache_source_info", Context.MODE_PRIVATE);
    }

    @Override
    public long getLength(String url) {
        // -1 means no length is stored for this URL.
        return prefs.getLong(url + "#length", -1L);
    }

    @Override
    public String getMime(String url) {
        return prefs.getString(url + "#mime", null);
    }

    @Override
    public void put(String url, long length, String mime) {
        // Both keys change in one edit; apply writes it to disk asynchronously.
        prefs.edit().putLong(url + "#length", length).putString(url + "#mime", mime).apply();
    }

    /**
     * Nothing to free; preferences need no closing.
     */
    @Override
    public void release() {
    }
}
