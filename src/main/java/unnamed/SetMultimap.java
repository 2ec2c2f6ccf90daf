package unnamed;

import com.google.common.collect.Multimap;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;
import java.util.Set;

/**
 * A {@code Multimap} whose values for each key form a {@link Set}.
 */
@GwtCompatible
public interface SetMultimap<K, V> extends Multimap<K, V> {

  /**
   * Returns the set of values for the given key.
   */
  Set<V> get(
      K key);

  /**
   * Replaces the values for the given key and returns the previous values as a set.
   */
  @CanIgnoreReturnValue
  Set<V> replaceValues(
      K key, Iterable<? extends V> values);

  /**
   * Removes all values for the given key and returns them as a set.
   */
  @CanIgnoreReturnValue
  Set<V> removeAll(Object key);

  /**
   * Returns all key-value pairs as a set of map entries.
   */
  Set<Map.Entry<K, V>> entries();
}
