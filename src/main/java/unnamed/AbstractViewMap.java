/*
 * Serves the entry-set, key-set and values views of a map, each built on first request and reused
 * afterwards. Subclasses must supply the entry set, while keys and values default to KeySetView
 * and MapValuesView over this map.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

@GwtCompatible
public abstract class AbstractViewMap<K, V> extends AbstractMap<K, V> {
  /**
   * These caches are transient and null until first use, and nothing synchronizes them, so
   * concurrent first calls may each build a view.
   */
  public transient Set<Entry<K, V>> entrySetCache;
  public transient Set<K> keySetCache;
  public transient Collection<V> valuesCache;

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    Set<Map.Entry<K, V>> result = entrySetCache;
    if (result == null) {
      entrySetCache = result = createEntrySet();
    }
    return result;
  }

  public abstract Set<Entry<K, V>> createEntrySet();

  @Override
  public Set<K> keySet() {
    Set<K> result = keySetCache;
    if (result == null) {
      keySetCache = result = createKeySet();
    }

    return result;
  }

  public Set<K> createKeySet() {
    return new KeySetView<K, V>(this);
  }


  public Collection<V> createValues() {
    return new MapValuesView<K, V>(this);
  }

  @Override
  public Collection<V> values() {
    Collection<V> result = valuesCache;
    if (result == null) {
      valuesCache = result = createValues();
    }
    return result;
  }
}
