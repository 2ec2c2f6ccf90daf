/*
 * Keeps a stored count of started activities in CacheStore and uses it to mark the app foreground
 * or background through ForegroundState. Create, destroy, foreground and background transitions
 * are passed to every non-null listener in AppListenerRegistry. Each callback also calls
 * EventReporter.report with its own numeric code: 1 created, 2 started, 3 resumed, 4 paused, 5
 * stopped, 6 destroyed, 11 after a stored flag is found set on start, 12 when the count reaches
 * zero. The count is only correct if onActivityStarted and onActivityStopped arrive in pairs.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                // Listeners are notified before the report is sent, and null entries in the
                // registry are skipped.
                for (AppListenerRegistry.ActivityListener cb : AppListenerRegistry.listeners) {
                    if (null != cb) cb.onActivityCreated(activity);
                }
            EventReporter.report(StringDecoder.decode(""), 1);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
            for (AppListenerRegistry.ActivityListener cb : AppListenerRegistry.listeners) {
                if (null != cb) cb.onActivityDestroyed(activity);
            }

            EventReporter.report(StringDecoder.decode(""), 6);
    }

    @Override
    public void onActivityPaused(Activity activity) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            activity.getClass().getCanonicalName();
            EventReporter.report(StringDecoder.decode(""), 4);
    }

    @Override
    public void onActivityResumed(Activity activity) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            activity.getClass().getCanonicalName();
            EventReporter.report(StringDecoder.decode(""), 3);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AnimationUtil.isInitialized = true;
        StringDecoder.decode("");
        StringDecoder.decode("");
        activity.getClass().getCanonicalName();
        EventReporter.report(StringDecoder.decode(""), 2);

        // This is a read-increment-write on the stored count, so with two starts and no stops it
        // goes 0, 1, 2.
        int activityCount = CacheStore.getInt(StringDecoder.decode(""), 0);
        CacheStore.putInt(StringDecoder.decode(""), activityCount + 1);
        // The int is read back from CacheStore, and the app is marked foreground only when that
        // value equals exactly 1, for example on the first start after the count sat at 0.
        if (CacheStore.getInt(StringDecoder.decode(""), 0) == 1) {
            // 切换到前台
            ForegroundState.isForeground = true;
        }
        // When the stored boolean is true, false is written through CacheStore.kv before listeners
        // get onActivityStarted and event 11 is reported.
        boolean bLockedInvisible = CacheStore.getBoolean(StringDecoder.decode(""), false);
        if (bLockedInvisible) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            CacheStore.kv.encode(StringDecoder.decode(""), false);
            for (AppListenerRegistry.ActivityListener cb : AppListenerRegistry.listeners) {
                if (null != cb) cb.onActivityStarted(activity);
            }

            EventReporter.report(StringDecoder.decode(""), 11);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            activity.getClass().getCanonicalName();
            EventReporter.report(StringDecoder.decode(""), 5);
            // The decrement has no lower bound, so the zero checks below rely on every stop having
            // a matching start.
            int currentActivityCount = CacheStore.getInt(StringDecoder.decode(""), 0);
            --currentActivityCount;
            CacheStore.putInt(StringDecoder.decode(""), currentActivityCount);
            // Stores whether this stop left no started activities; with a count of 1, the count
            // drops to 0 and true is written.
            CacheStore.kv.encode(StringDecoder.decode(""), currentActivityCount == 0);
            // Only the stop that brings the count to zero notifies listeners, clears
            // ForegroundState and reports event 12.
            if (currentActivityCount == 0) {

                StringDecoder.decode("");
                StringDecoder.decode("");

                for (AppListenerRegistry.ActivityListener cb : AppListenerRegistry.listeners) {
                    if (null != cb) cb.onActivityStopped(activity);
                }
                // 切换到后台
                ForegroundState.isForeground = false;

                EventReporter.report(StringDecoder.decode(""), 12);
            }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}
