/*
 * A CountDownTimer that adds a fixed 500 ms to the owning activity's time counter on every tick
 * and does nothing on finish. The TimeoutTimerHolder argument is not stored. The added time
 * matches the elapsed time only when countDownInterval is 500.
 */
package unnamed;

import android.os.CountDownTimer;

public class CountdownTimeExtender extends CountDownTimer {

    public final ActivityHolder owner;

    public CountdownTimeExtender(TimeoutTimerHolder ohTimeoutTimerHolder,
                                 long millisInFuture,
                                 long countDownInterval, ActivityHolder
                                         activityHolder) {
        super(millisInFuture, countDownInterval);
        this.owner = activityHolder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.activity.timeCounter.addTime(500L);
    }

    @Override
    public void onFinish() {
        // no-op
    }
}
