package unnamed;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * Interface for the disk cache.
 */
public interface DiskCache {
  /**
   * Interface for actually storing data in the disk cache.
   */
  interface WriteCallback {
  }

  /**
   * Factory for producing new cache instances.
   */
  interface Factory {
    /**
     * Creates and returns a new cache for use.
     *
     * @return The new cache, or null.
     */
    @Nullable
    DiskCache build();
  }

  /**
   * Write to a cache file for the given key.
   *
   * @param key      The key identifying the source object and transformations that the
   *                 data will be cached for.
   * @param callback An interface that will do the actual data write.
   */
  void write(CacheKey key, WriteCallback callback);

  /**
   * Get a cache file for the given key (or null if there is no cache file for the given
   * key).
   *
   * @param key The key identifying the source object and transformations that the
   *            data will be cached for.
   */
  @Nullable
  File getFile(CacheKey key);

  /**
   * Clears the disk cache.
   */
  void clear();
}
