/*
 * Holds the shared state for downloads run through the system DownloadManager. It keeps concurrent
 * maps from download id to tracking key, plus concurrent sets of pending and permanent tracking
 * keys, so several threads may update them. The constructor leaves downloadManager null.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Downloads through the system DownloadManager (DownloadTask2), keeping the tracking key of each download. */
public class CuckooResolver4 {
    public final Context context;
    public DownloadManager downloadManager;
    public final Map<Long, String> trackingKeyByDownloadId = new ConcurrentHashMap<>();
    public final Set<String> pendingTrackingKeys = ConcurrentHashMap.newKeySet();
    public final Set<String> permanentTrackingKeys = ConcurrentHashMap.newKeySet();

    public CuckooResolver4(Context context) {
        // Stores the application context instead of the caller's, so an Activity passed in is not
        // retained.
        this.context = context.getApplicationContext();
    }
}
