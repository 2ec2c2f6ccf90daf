/*
 * Shared stateless operator that adds two longs, for use in reductions and accumulators; sums past
 * the long range wrap around.
 */
package unnamed;

import java.util.function.LongBinaryOperator;

public final class LongSumOperator implements LongBinaryOperator {
    public static final LongSumOperator INSTANCE = new LongSumOperator();

    @Override
    public final long applyAsLong(long left, long right) {
        return left + right;
    }
}
