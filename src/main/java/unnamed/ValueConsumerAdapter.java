package unnamed;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/** Hands each value of a map's (key, value) pairs to a value consumer. */
public final class ValueConsumerAdapter<K, V> implements BiConsumer<K, V> {
    public final Consumer<? super V> action;

    public ValueConsumerAdapter(Consumer<? super V> action) {
        this.action = action;
    }

    @Override
    public void accept(K key, V value) {
        action.accept(value);
    }
}
