/*
 * Brings the task with taskId to the front through an ActivityManager fetched from the activity by
 * a decoded service name. Any Exception, including a failed cast, is swallowed.
 */
package unnamed;

import android.app.ActivityManager;

import com.test.rommatch.activity.PermissionGuideActivity;

public final class MoveTaskToFrontRunnable implements Runnable {

    public final PermissionGuideActivity activity;
    public final int taskId;

    public MoveTaskToFrontRunnable(PermissionGuideActivity refer, int taskId) {
        this.activity = refer;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        try {
            ((ActivityManager) activity.getSystemService(StringDecoder.decode(""))).moveTaskToFront(taskId, 0);
        } catch (Exception e) {
            // ignored
        }
    }
}
