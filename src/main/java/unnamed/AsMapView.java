/*
 * Presents a Guava Multimap as a Map from each key to its collection of values, passing reads and
 * removals straight to the multimap. size counts distinct keys, not key-value pairs. The entry set
 * iterates the multimap's key set, pairing each key with multimap.get, and removing an entry
 * removes that key from the key set.
 */
package unnamed;

import com.google.common.collect.Multimap;

import com.google.j2objc.annotations.Weak;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AsMapView<K, V> extends UserDeviceAsList {

    @Weak
    public final Multimap<K, V> multimap;

    public AsMapView(Multimap<K, V> multimap) {
        this.multimap = multimap;
    }

    @Override
    public void clear() {
        multimap.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        return multimap.containsKey(key);
    }

    @Override
    public Object get(Object key) {
        // The containsKey check makes absent keys return null instead of the empty collection
        // multimap.get gives for them.
        return multimap.containsKey(key) ? multimap.get((K) key) : null;
    }

    @Override
    public boolean isEmpty() {
        return multimap.isEmpty();
    }

    @Override
    public Object remove(Object key) {
        // Removing a key takes out all of its values and returns them, or null if the key was
        // absent.
        return multimap.containsKey(key) ? multimap.removeAll(key) : null;
    }

    @Override
    public Set<K> keySet() {
        return multimap.keySet();
    }

    @Override
    public int size() {
        return multimap.keySet().size();
    }

    @Override
    public Set<Map.Entry<K, Collection<V>>> createEntrySet() {
        return new AsMapEntrySet();
    }

    public class AsMapEntrySet extends MapEntrySet<K, Collection<V>> {
        @Override
        public Map<K, Collection<V>> map() {
            return AsMapView.this;
        }

        @Override
        public Iterator<Map.Entry<K, Collection<V>>> iterator() {
            return MapIterators.asMapEntryIterator(
                    multimap.keySet(), (key) -> multimap.get((K) key));
        }

        @Override
        public boolean remove(Object o) {
            if (!contains(o)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) o;
            multimap.keySet().remove(entry.getKey());
            return true;
        }
    }
}
