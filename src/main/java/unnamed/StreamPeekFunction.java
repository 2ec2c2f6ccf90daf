/*
 * Wraps a stream-producing function so that each element of the returned stream is checked for
 * null. peek is lazy, so a null element throws only when the stream is consumed.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Stream;

public final class StreamPeekFunction<T, R> implements Function<T, Stream<R>> {
    public final Function<T, Stream<R>> function;

    public StreamPeekFunction(Function<T, Stream<R>> function) {
        this.function = function;
    }

    @Override
    public final Stream<R> apply(T input) {
        final Stream<R> result = this.function.apply(input);
        return result.peek(Objects::requireNonNull);
    }
}
