package unnamed;

/** Argument checks and double tests of the math and hashing copies. */
public final class Checks {
    public static boolean isFinite(double d) {
        return Math.getExponent(d) <= Double.MAX_EXPONENT;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
}
