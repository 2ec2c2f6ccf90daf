/*
 * Brings the task with the stored id to the front through ActivityManager.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;

import com.test.rommatch.activity.PermissionOppoAutoStartGuideActivity;

import java.util.Objects;

public final class MoveTaskRunnable implements Runnable {
  public final PermissionOppoAutoStartGuideActivity activity;
  public final int taskId;

  public MoveTaskRunnable(PermissionOppoAutoStartGuideActivity activity, int taskId) {
    this.activity = activity;
    this.taskId = taskId;
  }

  @Override
  public final void run() {

    Activity activity = this.activity;
    int taskId = this.taskId;
    Objects.requireNonNull(activity);
    {
      try {
        // The service is looked up by a decoded name, and anything other than an ActivityManager
        // is ignored. Any exception from the lookup or the move is swallowed.
        Object systemService = activity.getSystemService(StringDecoder.decode(""));
        if (systemService instanceof ActivityManager) {
          ((ActivityManager) systemService).moveTaskToFront(taskId, 0);
        }
      } catch (Exception unused) {
      }
    }
  }
}
