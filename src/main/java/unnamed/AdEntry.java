package unnamed;

import android.os.SystemClock;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Map;
import java.util.WeakHashMap;

/** A loaded ad in the cache pool: its loader, when it loaded, and whether it expired. */
public class AdEntry {
    private static final Map<AdLoader, Long> LOAD_TIMES = new WeakHashMap<>();

    public final AdLoader loader;
    public final long loadedAt;
    public boolean expired;

    public AdEntry(AdLoader loader) {
        this.loader = loader;
        this.loadedAt = SystemClock.elapsedRealtime();
        synchronized (LOAD_TIMES) {
            LOAD_TIMES.put(loader, loadedAt);
        }
    }

    /** Whether the loader's ad outlived the minutes it may be kept. */
    public static boolean isExpired(AdLoader loader) {
        Long loadedAt;
        synchronized (LOAD_TIMES) {
            loadedAt = LOAD_TIMES.get(loader);
        }
        return loadedAt != null && SystemClock.elapsedRealtime() - loadedAt > loader.expireMinutes * 60_000L;
    }
}
