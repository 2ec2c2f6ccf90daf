package unnamed;

/** Converts measured ad sizes. */
public final class DimensionUtils {
    public static int floatToInt(float value) {
        return (int) value;
    }
}
