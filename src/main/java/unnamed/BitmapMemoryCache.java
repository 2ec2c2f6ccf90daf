package unnamed;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

/** The image loader's memory cache: bitmaps kept up to a size in bytes, least recently used dropped first. */
public class BitmapMemoryCache extends LruMemoryCache {
    public BitmapMemoryCache(int maxSize) {
        super(maxSize);
    }
}
