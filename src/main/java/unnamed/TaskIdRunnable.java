/*
 * A runnable that asks ActivityManager to move the given task to the front. The activity is used
 * only to reach that system service.
 */
package unnamed;

import android.app.ActivityManager;

import com.test.rommatch.activity.PermissionOppoA10AutoStartGuideActivity;

/** Brings the guide's task back to the front over the settings page. */
public final class TaskIdRunnable implements Runnable {
    public final PermissionOppoA10AutoStartGuideActivity activity;
    public final int taskId;

    public TaskIdRunnable(PermissionOppoA10AutoStartGuideActivity activity, int taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        // moveTaskToFront needs the REORDER_TASKS permission. A SecurityException or any other
        // failure is swallowed, so the guide just stays behind.
        try {
            ActivityManager manager = activity.getSystemService(ActivityManager.class);
            if (manager != null) {
                // Flags of 0 request no extra behavior, such as bringing the home screen along.
                manager.moveTaskToFront(taskId, 0);
            }
        } catch (Exception ignored) {
        }
    }
}
