/*
 * Live view of a map's values. Reads and clear delegate to the map, and iteration goes through an
 * entry iterator. Removal first tries AbstractCollection's iterator-based path. If that throws
 * UnsupportedOperationException, it falls back to finding matching entries and removing them by
 * key.
 */
package unnamed;

import com.google.j2objc.annotations.Weak;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

public class MapValuesView<K, V>
    extends AbstractCollection<V> {
  @Weak public final Map<K, V> map;

  public MapValuesView(Map<K, V> map) {
    // The view holds the map itself, so changes to the map show through and changes made through
    // the view write back to it.
    this.map = Objects.requireNonNull(map);
  }

  @Override
  public void clear() {
    map.clear();
  }

  @Override
  public boolean contains(Object o) {
    return map.containsValue(o);
  }

  @Override
  public void forEach(Consumer<? super V> action) {
    Objects.requireNonNull(action);
    map.forEach(new ValueConsumerAdapter(action));
  }

  @Override
  public boolean isEmpty() {
    return map.isEmpty();
  }

  @Override
  public Iterator<V> iterator() {
    return new EntryValueIterator(map.entrySet().iterator());
  }

  @Override
  public boolean remove(Object o) {
    // When values are duplicated, this removes only the first matching entry found; the fallback
    // below does the same.
    try {
      return super.remove(o);
    } catch (UnsupportedOperationException e) {
      for (Map.Entry<K, V> entry : map.entrySet()) {
        // CollectionUtil.equal compares o with each value. The loop returns right after the first
        // removal, before the entry set would be iterated again.
        if (CollectionUtil.equal(o, entry.getValue())) {
          map.remove(entry.getKey());
          return true;
        }
      }
      return false;
    }
  }

  @Override
  public boolean removeAll(Collection<?> c) {
    try {
      return super.removeAll(Objects.requireNonNull(c));
    } catch (UnsupportedOperationException e) {
      // Keys are gathered first and removed afterwards, so the entry set is not changed while it
      // is being iterated. Every entry whose value is in c is removed, not just the first.
      HashSet<K> toRemove = new HashSet<>();
      for (Map.Entry<K, V> entry : map.entrySet()) {
        if (c.contains(entry.getValue())) {
          toRemove.add(entry.getKey());
        }
      }
      return map.keySet().removeAll(toRemove);
    }
  }

  @Override
  public boolean retainAll(Collection<?> c) {
    try {
      return super.retainAll(Objects.requireNonNull(c));
    } catch (UnsupportedOperationException e) {
      HashSet<K> toRetain = new HashSet<>();
      for (Map.Entry<K, V> entry : map.entrySet()) {
        if (c.contains(entry.getValue())) {
          toRetain.add(entry.getKey());
        }
      }
      // Entries whose values are not in c are dropped, and the result tells whether the map
      // changed.
      return map.keySet().retainAll(toRetain);
    }
  }

  @Override
  public int size() {
    return map.size();
  }
}
