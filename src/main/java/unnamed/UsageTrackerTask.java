package unnamed;

/** Starts the next usage period once the last one is reported. */
public final class UsageTrackerTask implements Runnable {
    public final UsageTracker tracker;

    public UsageTrackerTask(UsageTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.startTime = System.currentTimeMillis();
        tracker.duration = 0L;
    }
}
