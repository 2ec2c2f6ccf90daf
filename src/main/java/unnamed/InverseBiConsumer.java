/*
 * Adapts a key-then-value BiConsumer to accept value then key, swapping the two arguments on each
 * call before forwarding them to the wrapped consumer.
 */
package unnamed;

import com.google.common.collect.HashBiMap;

import java.util.function.BiConsumer;

public final class InverseBiConsumer<K, V> implements BiConsumer<V, K> {

  public final BiConsumer<K, V> consumer;

  public InverseBiConsumer(BiConsumer<K, V> consumer) {
    this.consumer = consumer;
  }

  @Override
  public final void accept(V value, K key) {
    int inverseState = HashBiMap.Inverse.o0OOoOOO;
    consumer.accept(key, value);
  }
}
