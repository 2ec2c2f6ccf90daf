package unnamed;

/** Whether the app has an activity started (ActivityLifecycleTracker2 counts them). */
public class ForegroundState {
    public static volatile boolean isForeground;
}
