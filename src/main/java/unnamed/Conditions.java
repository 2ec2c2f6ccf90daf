package unnamed;

/** The rounding check of IntMath: RoundingMode.UNNECESSARY with an inexact result. */
public final class Conditions {
    public static void check(boolean condition) {
        if (!condition) throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
    }
}
