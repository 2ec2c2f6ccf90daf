/*
 * Wraps a map and forwards to it through delegate(), but supplies its own entry set whose iterator
 * walks this view's keySet() and turns each key into a DelegatingMapEntry2. The entry set is
 * created on first request and cached in entrySetCache, so later calls return the same instance.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@GwtCompatible
public final class ForwardingMapView<K, V> extends DelegatingMap<K, V> {
    public final Map<K, V> backingMap;

    public ForwardingMapView(Map<K, V> backingMap) {
        this.backingMap = backingMap;
    }

    public Set<Entry<K, V>> entrySetCache;

    @Override
    public Set<Entry<K, V>> entrySet() {
        Set<Entry<K, V>> entrySetCache = this.entrySetCache;
        if (entrySetCache != null) {
            return entrySetCache;
        }
        return this.entrySetCache = new EntrySet();
    }

    @Override
    public Map<K, V> delegate() {
        return backingMap;
    }

    public final class EntrySet extends EntrySetView<K, V> {

        @Override
        public Iterator<Entry<K, V>> iterator() {
            return new TransformingIterator(ForwardingMapView.this.keySet().iterator()) {

                @Override
                public Object transform(Object from) {
                    // Here this is the anonymous TransformingIterator, not the map, and it is
                    // passed along with the key.
                    return new DelegatingMapEntry2(this, from);
                }
            };
        }

        @Override
        public Map<K, V> delegate() {
            // The entry set delegates to this view rather than to backingMap, so its operations go
            // through the view's own methods.
            return ForwardingMapView.this;
        }
    }
}
