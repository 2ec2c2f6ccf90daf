package unnamed;

import com.google.common.primitives.UnsignedInts;

import java.math.BigInteger;

public final class RadixLimits {
    /**
     * Indexed by radix (2 through 36); filled from {@code UnsignedLongs.divide(-1L, radix)}.
     */
    public static final long[] maxUnsignedLongByRadix = new long[37];

    /**
     * Indexed by radix (2 through 36); filled from {@code UnsignedLongs.remainder(-1L, radix)}.
     */
    public static final int[] maxIntByRadix = new int[37];

    /**
     * Indexed by radix (2 through 36); the number of digits of 2^64 in that radix, minus one.
     */
    public static final int[] digitsPerLongByRadix = new int[37];

    static {
        BigInteger overflow = new BigInteger("10000000000000000", 16);
        for (int i = Character.MIN_RADIX; i <= Character.MAX_RADIX; i++) {
            maxUnsignedLongByRadix[i] = com.google.common.primitives.UnsignedLongs.divide(-1L, (long) i);
            maxIntByRadix[i] = (int) com.google.common.primitives.UnsignedLongs.remainder(-1L, (long) i);
            digitsPerLongByRadix[i] = overflow.toString(i).length() - 1;
        }
    }
}
