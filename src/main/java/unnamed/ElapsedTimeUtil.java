/*
 * Converts the time since a SystemClock.elapsedRealtimeNanos reading into fractional milliseconds.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedTimeUtil {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Equals 1e-6; e.g. 2,500,000 ns elapsed gives 2.5 ms.
     */
    public static final double NANOS_TO_MILLIS = (1.0d / Math.pow(10.0d, 6.0d));

    public static double elapsedMillis(long oldNanos) {
        return ((double) (SystemClock.elapsedRealtimeNanos() - oldNanos)) * NANOS_TO_MILLIS;
    }
}
