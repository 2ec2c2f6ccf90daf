/*
 * Wraps a BiFunction so that a null second argument returns null without calling the delegate. A
 * null first argument is still passed through, so apply(null, x) calls the delegate.
 */
package unnamed;

import java.util.function.BiFunction;

public final class NullSafeBiFunction<T, U, R> implements BiFunction<T, U, R> {
    public final BiFunction<T, U, R> delegate;

    public NullSafeBiFunction(BiFunction<T, U, R> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final R apply(T first, U second) {
        BiFunction<T, U, R> biFunction = this.delegate;
        if (second == null) {
            return null;
        }
        return biFunction.apply(first, second);
    }
}
