/*
 * Runs a repeatable job with backoff after failures. runAndGetNextTime asks computeNextTime when
 * the job is due, runs runTask if that time has passed, records the run time and the count of
 * consecutive failures, then returns the next due time. computeNextTime adds a delay to
 * lastRunTime: zero after setImmediately, an entry of getIntervals after failures, or
 * getDefaultDelay otherwise. When isSyncEnabled is true and the owner's cached network type equals
 * NONE, it returns a time five seconds ahead instead. The fields are plain, unsynchronized state
 * shared by these calls.
 */
package unnamed;

import android.content.IntentFilter;

import java.util.Objects;

public abstract class BackoffTask {
    public final EventComparator owner;
    public int failCount;
    public long lastRunTime;
    /**
     * Read and cleared by the next computeNextTime that gets past the network check; while that
     * check keeps returning early, the flag stays set.
     */
    public boolean forceImmediate;
    public boolean stopped;

    public BackoffTask(EventComparator owner) {
        this.owner = owner;
    }

    public abstract boolean runTask();

    public abstract String getName();

    public abstract long[] getIntervals();
    public abstract long getDefaultDelay();

    public abstract boolean isSyncEnabled();

    /**
     * The unchecked cast lets a subclass chain the call with its own type; assigning the result to
     * a different subclass fails with ClassCastException.
     */
    public <T extends BackoffTask> T setImmediately() {
        PhotoPicker.newBuilder("setImmediately, ").append(getName()).toString();
        int value = AdConstants.MAIN_VERSION;

        this.forceImmediate = true;
        return (T) this;
    }

    /**
     * An exception from runTask counts as a failure, because success is still false when the
     * finally block runs. For example, failCount 2 becomes 3 on a throw and 0 on a true result.
     */
    public final long runAndGetNextTime() {
        long delay = computeNextTime();

        if (delay <= System.currentTimeMillis()) {
            boolean success = false;
            try {
                success = runTask();
            } catch (Exception e) {
                int value = AdConstants.MAIN_VERSION;
            } finally {
                lastRunTime = System.currentTimeMillis();
                failCount = success ? 0 : failCount + 1;
                getName();
            }
            int value = AdConstants.MAIN_VERSION;
            // Recomputed after the run so the returned time reflects the new lastRunTime and
            // failCount.
            delay = computeNextTime();
        }

        return delay;
    }

    public final long computeNextTime() {
        long delay;

        if (isSyncEnabled()) {
            EventComparator owner = this.owner;
            if (owner.appLog == null) {
                // Re-checks under the owner's monitor so that two racing threads store only one
                // instance.
                synchronized (owner) {
                    com.bytedance.applog.i current = owner.appLog;
                    owner.appLog = current == null ? new com.bytedance.applog.i(owner) : current;
                }
            }
            com.bytedance.applog.i networkState = owner.appLog;
            // Re-query the state at most once a minute
            if (Math.abs(com.bytedance.applog.i.lastNetworkCheckTime - System.currentTimeMillis()) > 60000L) {
                try {
                    Objects.requireNonNull(networkState.owner);
                    com.bytedance.applog.i.networkType = com.bytedance.applog.x2.getNetworkType(null);
                } catch (Throwable e) {
                    int value = AdConstants.MAIN_VERSION;
                }
                com.bytedance.applog.i.lastNetworkCheckTime = System.currentTimeMillis();
                if (com.bytedance.applog.i.networkReceiverRegistered.compareAndSet(false, true)) {
                    try {
                        new IntentFilter().addAction("android.net.conn.CONNECTIVITY_CHANGE");
                        Objects.requireNonNull(networkState.owner);
                        throw null;
                    } catch (Throwable e) {
                        int value = AdConstants.MAIN_VERSION;
                    }
                }
            }
            if (com.bytedance.applog.i.networkType.a == com.bytedance.applog.x2.a.NONE.a) {
                int value = AdConstants.MAIN_VERSION;

                return System.currentTimeMillis() + 5000L;
            }
        }

        if (forceImmediate) {
            delay = 0;
            // With lastRunTime also zeroed, the returned time is 0, which is always in the past,
            // so runAndGetNextTime runs the task at once.
            lastRunTime = 0;
            forceImmediate = false;
        } else if (failCount > 0) {
            long[] intervals = getIntervals();
            // Successive failures cycle through the intervals. With three intervals, failCount 1
            // uses index 0, 3 uses index 2 and 4 wraps back to index 0. An empty array causes an
            // ArithmeticException from the modulo.
            int index = (failCount - 1) % intervals.length;
            delay = intervals[index];
        } else {
            delay = getDefaultDelay();
        }
        return lastRunTime + delay;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void setStop(boolean stopped) {
        this.stopped = stopped;
    }
}
