package unnamed;

/**
 * Functional interface mapping a key and its value to a new value.
 */
@FunctionalInterface
public interface KeyValueMapper<K, V1, V2> {
    V2 apply(K key, V1 value);
}
