/*
 * Captures a count, a ratio and a timeout at construction and passes them to a listener's onTick
 * when run. The call can therefore be handed to whatever executes Runnables and happen later.
 */
package unnamed;

import java.util.List;

public final class DelayedCallTask implements Runnable {

    public final AdListener3 target;
    public final int count;
    public final double ratio;
    public final long timeoutMillis;

    @Override
    public final void run() {
        // The fields are copied into locals first, so the listener receives exactly the values
        // captured at construction.
        AdListener3 adListener = this.target;
        int count = this.count;
        double ratio = this.ratio;
        long timeoutMillis = this.timeoutMillis;
        // reading the field makes sure AdLifecycleMonitor is initialised
        List<AdListener3> listeners = AdLifecycleMonitor.monitoredListeners;
        adListener.onTick(count, ratio, timeoutMillis);
    }

    public DelayedCallTask(AdListener3 adListener, int count, double ratio, long timeoutMillis) {
        this.target = adListener;
        this.count = count;
        this.ratio = ratio;
        this.timeoutMillis = timeoutMillis;
    }
}
