/*
 * Size-bounded cache over an access-ordered map: put adds the item's size, replaces any old entry,
 * then trimToSize evicts from the least recently used end until size fits maxSize, calling
 * entryRemoved for each evicted entry. getSize and entryRemoved are hooks; by default every item
 * counts as 1 and removal does nothing.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2<T, Y> {

    // access-ordered so that iteration starts at the least recently used entry
    public final Map<T, Y> map = new LinkedHashMap<>(100, 0.75f, true);
    public long maxSize;
    public long size;

    public LruCache2(long maxSize) {
        this.maxSize = maxSize;
    }

    public int getSize(@Nullable Y item) {
        return 1;
    }

    public void entryRemoved(@NonNull T key, @Nullable Y oldValue) {

    }

    public synchronized void trimToSize(long maxSize) {
        Map.Entry<T, Y> last;
        while (size > maxSize) {
            Iterator<Map.Entry<T, Y>> iterator = map.entrySet().iterator();
            last = iterator.next();
            final Y value = last.getValue();
            size -= getSize(value);
            final T key = last.getKey();
            iterator.remove();
            entryRemoved(key, value);
        }
    }

    public void evictAll() {
        trimToSize(0);
    }

    @Nullable
    public Resource putResource(@NonNull CacheKey key, @Nullable Resource item) {
        return (Resource) put((T) key, (Y) item);
    }

    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y item) {
        final long itemSize = getSize(item);
        // An item whose size alone reaches maxSize is not stored and is reported through
        // entryRemoved; with the default size of 1 and maxSize 1, every put is rejected.
        if (itemSize >= this.maxSize) {
            entryRemoved(key, item);
            return null;
        }
        if (item != null) {
            size += itemSize;
        }
        final Y old = map.put(key, item);
        if (old != null) {
            size -= getSize(old);
            if (!old.equals(item)) {
                entryRemoved(key, old);
            }
        }
        trimToSize(maxSize);
        return old;
    }

    @Nullable
    public synchronized Y get(@NonNull T key) {
        // Because the map is access-ordered, this read moves the entry to the most recently used
        // end, delaying its eviction.
        return map.get(key);
    }
}
