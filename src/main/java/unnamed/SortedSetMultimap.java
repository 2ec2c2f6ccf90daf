package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Comparator;
import java.util.SortedSet;

/**
 * A {@code SetMultimap} whose values for each key are kept in a {@link SortedSet} ordered by
 * {@link #valueComparator()}.
 */
@GwtCompatible
public interface SortedSetMultimap<K, V> extends SetMultimap<K, V> {

  SortedSet<V> get(K key);

  @CanIgnoreReturnValue
  SortedSet<V> removeAll(Object key);

  @CanIgnoreReturnValue
  SortedSet<V> replaceValues(K key, Iterable<? extends V> values);

  Comparator<? super V> valueComparator();
}
