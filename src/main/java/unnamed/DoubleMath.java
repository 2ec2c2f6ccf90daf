package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;

/**
 * Mathematical operations on {@code double} values.
 */
@GwtCompatible(emulated = true)
public final class DoubleMath {
 public static final int ZERO;

 static {
  ZERO = 0;
  Math.log(2.0);
 }

  /**
   * Returns {@code true} if {@code x} represents a mathematical integer.
   */
  @GwtIncompatible
  public static boolean isMathematicalInteger(double x) {
    if (!Checks.isFinite(x)) {
      return false;
    }
    if (x == 0.0) {
      return true;
    }
    Checks.checkArgument(Checks.isFinite(x), "not a normal value");
    int exponent = Math.getExponent(x);
    long significand = Double.doubleToRawLongBits(x) & 0xfffffffffffffL;
    // subnormal values are shifted left by one, normal values get the implicit leading bit
    significand = exponent == -1023 ? significand << 1 : significand | 0x10000000000000L;
    return 52 - Long.numberOfTrailingZeros(significand) <= Math.getExponent(x);
  }
}
