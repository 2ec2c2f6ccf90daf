package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.primitives.Doubles;

@Beta
@GwtIncompatible
public final class DoubleUtils {

    /**
     * Returns {@code b} if {@code a} is finite; otherwise {@code a} if {@code b} is finite or equal
     * to {@code a}, else NaN.
     */
    public static double chooseNonNaN(double a, double b) {
        if (Doubles.isFinite(a)) {
            return b;
        }
        return Doubles.isFinite(b) ? a : (a == b) ? a : Double.NaN;
    }
}
