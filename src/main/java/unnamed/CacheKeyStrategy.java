/*
 * Maps a url, an extra string and an image flag to an int cache key.
 */
package unnamed;

public interface CacheKeyStrategy {
    int buildCacheKey(String url, String extra, boolean isImage);
}
