/*
 * Brings the task with the stored id to the foreground through the activity manager service of the
 * stored activity, whenever the runnable is run.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;

import com.test.rommatch.activity.PermissionVivoGuideActivity;

import java.util.Objects;

public final class TaskMoveToFrontRunnable implements Runnable {
    public final PermissionVivoGuideActivity activity;
    public final int taskId;

    public TaskMoveToFrontRunnable(PermissionVivoGuideActivity permissionVivoGuideActivity, int i) {
        this.activity = permissionVivoGuideActivity;
        this.taskId = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity guideActivity = activity;
        int id = taskId;
        // A null activity throws here, before the try block, so that error is not swallowed.
        Objects.requireNonNull(guideActivity);
        try {
            ((ActivityManager) guideActivity.getSystemService(StringDecoder.decode(""))).moveTaskToFront(id, 0);
        } catch (Exception unused) {
        }
    }
}
