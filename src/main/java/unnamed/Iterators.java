/*
 * Returns the key of a map entry, or null when the entry itself is null.
 */
package unnamed;

import java.util.Map;

public final class Iterators {
    public static <K> K keyOrNull(Map.Entry<K, ?> entry) {
        return entry == null ? null : entry.getKey();
    }
}
