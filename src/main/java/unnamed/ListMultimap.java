/*
 * Narrows Multimap so that get, removeAll and replaceValues return a List of values instead of a
 * general collection.
 */
package unnamed;

import com.google.common.collect.Multimap;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.List;

@GwtCompatible
public interface ListMultimap<K, V> extends Multimap<K, V> {

    @Override
    List<V> get(K key);

    @CanIgnoreReturnValue
    @Override
    List<V> removeAll(Object key);

    @CanIgnoreReturnValue
    @Override
    List<V> replaceValues(K key, Iterable<? extends V> values);
}
