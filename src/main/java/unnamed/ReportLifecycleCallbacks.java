/*
 * Flushes the statistics events that ReportSender holds each time any activity of the application
 * stops. The other lifecycle callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Sends the waiting report events whenever an activity of the app stops. */
public final class ReportLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ReportSender sender;

    public ReportLifecycleCallbacks(ReportSender sender) {
        this.sender = sender;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Flush logs every held event and then clears the queue, under the same lock that add
        // takes, so an event added from another thread waits instead of being lost.
        sender.sender.flush();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
