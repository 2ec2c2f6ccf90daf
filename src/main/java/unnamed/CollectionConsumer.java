/*
 * Lets a key-to-element consumer be fed a key with a whole collection: each element is passed to
 * the wrapped consumer along with the same key.
 */
package unnamed;

import java.util.Collection;
import java.util.function.BiConsumer;

public final class CollectionConsumer implements BiConsumer {
    public final BiConsumer consumer;

    @Override
    public final void accept(Object key, Object values) {
        BiConsumer biConsumer = consumer;
        ((Collection<?>) values).forEach(element -> biConsumer.accept(key, element));
    }

    public CollectionConsumer(BiConsumer consumer) {
        this.consumer = consumer;
    }
}
