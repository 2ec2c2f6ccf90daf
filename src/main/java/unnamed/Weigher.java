package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * Calculates the weights of cache entries.
 */
@FunctionalInterface
@GwtCompatible
public interface Weigher<K, V> {

    int weigh(K key, V value);
}
