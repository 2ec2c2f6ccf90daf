/*
 * Wraps a map entry in a ForwardingEntry whose getKey and getValue read through to the original
 * entry on each call.
 */
package unnamed;

import java.util.Map;

/** Helpers over map entries. */
public final class MapEntries {
    private MapEntries() {
    }

    /** A read-only view of the entry. */
    public static <K, V> Map.Entry<K, V> unmodifiableEntry(final Map.Entry<? extends K, ? extends V> entry) {
        // The wildcard key and value types are widened to K and V, which only works because the
        // wrapper reads them.
        return new ForwardingEntry<K, V>() {
            @Override
            public K getKey() {
                return entry.getKey();
            }

            @Override
            public V getValue() {
                return entry.getValue();
            }
        };
    }
}
