/*
 * Wraps an entry set through ForwardingSet2 and bases both equals and hashCode on
 * CollectionSupport's set helpers, so the two stay consistent.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public class MapEntrySet<K, V> extends ForwardingSet2<K, V> implements Set<Map.Entry<K, V>> {

    public MapEntrySet(Set<Map.Entry<K, V>> entrySet) {
        super(entrySet);
    }

    @Override
    public boolean equals(Object object) {
        return CollectionSupport.setEquals(this, object);
    }

    @Override
    public int hashCode() {
        return CollectionSupport.setHashCode(this);
    }

}
