/*
 * A set over a map's keys that holds no copy: size, lookups, clearing and removal all act on the
 * map directly. Adding is not overridden, so AbstractSet's add throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

/** The key set of a map, as a view that writes through to it. */
public class KeySetView<K, V> extends AbstractSet<K> {
    public final Map<K, V> map;

    public KeySetView(Map<K, V> map) {
        this.map = Objects.requireNonNull(map);
    }

    public Map<K, V> map() {
        return map;
    }

    @Override
    public Iterator<K> iterator() {
        // Each key comes from the map's entry iterator, so the iteration order is the map's order.
        Iterator<Map.Entry<K, V>> entries = map().entrySet().iterator();
        return new Iterator<K>() {
            @Override public boolean hasNext() { return entries.hasNext(); }
            @Override public K next() { return entries.next().getKey(); }
            // Removing through this iterator removes the whole mapping from the map.
            @Override public void remove() { entries.remove(); }
        };
    }

    @Override
    public void forEach(Consumer<? super K> action) {
        Objects.requireNonNull(action);
        map.forEach((k, v) -> action.accept(k));
    }

    @Override public int size() { return map().size(); }

    @Override public boolean isEmpty() { return map().isEmpty(); }

    @Override public boolean contains(Object o) { return map().containsKey(o); }

    @Override
    public boolean remove(Object o) {
        // contains is checked first because map.remove returns null both for an absent key and for
        // a key mapped to null. This way a key with a null value still reports true.
        if (contains(o)) {
            map().remove(o);
            return true;
        }
        return false;
    }

    @Override public void clear() { map().clear(); }
}
