/*
 * Posts a repeating tick on a main-looper handler. Each tick measures the time left against an
 * elapsed-realtime deadline set by start() and stops rescheduling once none remains.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Ticks every interval on the main thread until millisInFuture has passed since start(). */
public abstract class MonitorCountDownTimer {
    private final long millisInFuture;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopAt;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopAt - SystemClock.elapsedRealtime();
            // No tick fires at zero or below. Example: 3000 ms with a 1000 ms interval reports
            // about 3000, 2000 and 1000, and the fourth run stops.
            if (left <= 0) return;
            onTick((int) left);
            handler.postDelayed(this, interval);
        }
    };

    public MonitorCountDownTimer(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    public abstract void onTick(int millisUntilFinished);

    public synchronized void start() {
        // Clearing any pending tick first means a restart never leaves two tick chains running.
        cancel();
        stopAt = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
    }

    public synchronized void cancel() {
        handler.removeCallbacks(tick);
    }
}
