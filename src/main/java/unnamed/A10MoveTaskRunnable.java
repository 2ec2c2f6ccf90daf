/*
 * A runnable that asks ActivityManager to bring one task to the front. The guide activity serves
 * only as the Context for looking up that system service.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.test.rommatch.activity.PermissionOppoA10MoreAutoStartGuideActivity;

/** Brings the guide's task back to the front after the settings page opened. */
public final class A10MoveTaskRunnable implements Runnable {
    public final PermissionOppoA10MoreAutoStartGuideActivity activity;
    public final int taskId;

    public A10MoveTaskRunnable(PermissionOppoA10MoreAutoStartGuideActivity activity, int taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        // Any exception from the lookup or the move is swallowed, so running this never throws on
        // the posting thread.
        try {
            ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).moveTaskToFront(taskId, 0);
        } catch (Exception ignored) {
        }
    }
}
