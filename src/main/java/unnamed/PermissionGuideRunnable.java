/*
 * Defers a call to resetAndAnimate on the held PermissionGuideActivity until this runnable is run.
 */
package unnamed;

import com.test.rommatch.activity.PermissionGuideActivity;

public final class PermissionGuideRunnable implements Runnable {
   public final PermissionGuideActivity task;

   public PermissionGuideRunnable(PermissionGuideActivity task) {
      this.task = task;
   }

   @Override
   public final void run() {
      PermissionGuideActivity activity = this.task;
      boolean showingGuide = PermissionGuideActivity.isAutoGuide;
      activity.resetAndAnimate();
   }
}
