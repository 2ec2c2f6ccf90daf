/*
 * Creates a CountdownTimeExtender at construction and starts it at once, running for five seconds
 * with 500 ms ticks.
 */
package unnamed;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

public class TimeoutTimerHolder {
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5);

    public CountDownTimer timer;

    public TimeoutTimerHolder(ActivityHolder activity) {
        timer = new CountdownTimeExtender(this, TIMEOUT_MILLIS, 500L, activity);
        timer.start();
    }
}
