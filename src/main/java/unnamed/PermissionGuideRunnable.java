package unnamed;

import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.activity.PermissionGuideActivity$GuideTask;

public final class PermissionGuideRunnable implements Runnable {
   public final PermissionGuideActivity$GuideTask task;

   public PermissionGuideRunnable(PermissionGuideActivity$GuideTask task) {
      this.task = task;
   }

   @Override
   public final void run() {
      PermissionGuideActivity activity = this.task.this$0;
      boolean showingGuide = PermissionGuideActivity.showingGuide;
      activity.onGuideResumed();
   }
}
