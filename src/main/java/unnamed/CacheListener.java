package unnamed;

import java.io.File;

/** Told how much of a video is in its cache file. */
public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
