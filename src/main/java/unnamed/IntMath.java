package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.math.RoundingMode;

@GwtCompatible(emulated = true)
public final class IntMath {

    /**
     * Returns the sum of {@code a} and {@code b} unless it would overflow or underflow in which case
     * an {@code ArithmeticException} is thrown.
     *
     */
    public static int checkedAdd(int a, int b) {
        long result = (long) a + b;
        if (result != (int) result) {
            throw new ArithmeticException(StringConcat.appendIntAndSuffix(new StringBuilder().append("overflow: ")
                    .append("checkedAdd").append("(").append(a).append(", "), b, ")"));
        }
        return (int) result;
    }

    @SuppressWarnings("fallthrough")
    public static int log2(int x, RoundingMode mode) {
        if (x <= 0) {
            throw new IllegalArgumentException("x (" + x + ") must be > 0");
        }
        switch (mode) {
            case UNNECESSARY:
                Conditions.check(x > 0 & (x & (x - 1)) == 0);
                // fall through
            case DOWN:
            case FLOOR:
                return (Integer.SIZE - 1) - Integer.numberOfLeadingZeros(x);

            case UP:
            case CEILING:
                return Integer.SIZE - Integer.numberOfLeadingZeros(x - 1);

            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // Since sqrt(2) is irrational, log2(x) - logFloor cannot be exactly 0.5
        /*
         * To determine which side of logFloor.5 the logarithm is, we compare x^2 to 2^(2 *
         * logFloor + 1).
         */
                int leadingZeros = Integer.numberOfLeadingZeros(x);
                int logFloor = (Integer.SIZE - 1) - leadingZeros;

                return logFloor + (~~((-1257966797 >>> leadingZeros) - x) >>> (Integer.SIZE - 1));
            default:
                throw new AssertionError();
        }
    }

}
