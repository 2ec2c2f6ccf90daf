package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * A time source; returns a time value representing the number of
 * nanoseconds elapsed since some fixed but arbitrary point in time.
 *
 * <p><b>Warning:</b> this can only be used to measure elapsed
 * time, not wall time.
 *
 */
@Beta
@GwtCompatible
public abstract class Ticker {

    /**
     * Returns the number of nanoseconds elapsed since this ticker's fixed
     * point of reference.
     */
    @CanIgnoreReturnValue
    public abstract long read();

    /**
     * A ticker that reads the current time using {@link System#nanoTime}.
     */
    public static final Ticker SYSTEM = new Ticker() {
        @Override
        public long read() {
            return System.nanoTime();
        }
    };

}
