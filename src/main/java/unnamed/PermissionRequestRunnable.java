/*
 * Shared Runnable that starts the auto guide of PermissionGuideActivity with the app context held
 * by RomPermissionManager and the guide type from ExtraKeys; it throws instead if
 * RomPermissionManager.getInstance returns null.
 */
package unnamed;

import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.fragment.PermissionListFragment;

import java.util.Objects;

public final class PermissionRequestRunnable implements Runnable {
   public static final PermissionRequestRunnable INSTANCE = new PermissionRequestRunnable();

   @Override
   public final void run() {
      String tag = PermissionListFragment.TAG;
      Objects.requireNonNull(RomPermissionManager.getInstance());
      PermissionGuideActivity.startAutoGuide(RomPermissionManager.appContext, ExtraKeys.GUIDE_TYPE);
   }
}
