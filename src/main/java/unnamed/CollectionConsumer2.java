package unnamed;

import java.util.Collection;
import java.util.function.BiConsumer;

/**
 * Passes every element of each value collection, together with its key, to the delegate.
 */
public final class CollectionConsumer2 implements BiConsumer {
    public final BiConsumer delegate;

    public CollectionConsumer2(BiConsumer delegate) {
        this.delegate = delegate;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object k, Object vs) {
        BiConsumer biConsumer = this.delegate;
        ((Collection) vs).forEach(element -> biConsumer.accept(k, element));
    }
}
