/*
 * Waits for a latch and logs the elapsed time in debug builds.
 */
package unnamed;

import android.util.Log;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Waits for the strategy downloads of a response and logs how long they took. */
public final class LatchTimer implements Runnable {
    public final CountDownLatch latch;
    public final long startTime;

    public LatchTimer(CountDownLatch latch, long startTime) {
        this.latch = latch;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        try {
            // Waits at most 30 seconds. done is false on timeout, and the log then starts with
            // "timeout ". The time counts from startTime, so it includes any wait before run
            // began.
            boolean done = latch.await(30, TimeUnit.SECONDS);
            if (AppConfig.isDebug) Log.d(SettingsCache.tag, (done ? "" : "timeout ") + (System.currentTimeMillis() - startTime));
        } catch (InterruptedException e) {
            // Sets the interrupt flag again, so code further up the thread can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
    }
}
