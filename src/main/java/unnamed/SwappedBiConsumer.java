/*
 * Adapts a BiConsumer by swapping its arguments, so accept("a", 1) becomes consumer.accept(1,
 * "a").
 */
package unnamed;

import java.util.function.BiConsumer;

public final class SwappedBiConsumer<T, U> implements BiConsumer<T, U> {

    public final BiConsumer<U, T> consumer;

    @Override
    public final void accept(T key, U value) {
        consumer.accept(value, key);
    }

    public SwappedBiConsumer(BiConsumer<U, T> consumer) {
        this.consumer = consumer;
    }

}
