/*
 * Keeps a process-wide list of activity listeners. Each listener registers once and receives only
 * the lifecycle hooks it overrides; the others are default no-ops.
 */
package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's activity listeners, told of each activity's lifecycle by ActivityLifecycleTracker2. */
public final class AppListenerRegistry {
    /**
     * Copy-on-write, so the list can be walked while a listener is being registered without a
     * ConcurrentModificationException.
     */
    public static final List<ActivityListener> listeners = new CopyOnWriteArrayList<>();

    public static void register(ActivityListener listener) {
        // Null and already-registered listeners (compared by equals) are ignored, so no listener
        // is added twice.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public interface ActivityListener {
        default void onActivityCreated(Activity activity) {}
        default void onActivityStarted(Activity activity) {}
        default void onActivityResumed(Activity activity) {}
        default void onActivityPaused(Activity activity) {}
        default void onActivityStopped(Activity activity) {}
        default void onActivityDestroyed(Activity activity) {}
        default void excludeFromRecents(Activity activity) {}
    }
}
