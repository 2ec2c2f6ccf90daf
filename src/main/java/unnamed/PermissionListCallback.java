/*
 * Handles the end of a permission request for PermissionListFragment. It clears the fragment's
 * requesting flag, records in PermissionSession that a request was made, refreshes the list, and
 * then either finishes the check or shows a toast.
 */
package unnamed;

import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.fragment.PermissionListFragment;

public final class PermissionListCallback implements PermissionRequester.Callback {
   public final PermissionListFragment fragment;

   public PermissionListCallback(PermissionListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onResult(int result) {
      PermissionListFragment fragment = this.fragment;
      fragment.onRequestFinished();
      fragment.requesting = false;
      PermissionSession.INSTANCE.requested = true;
      MAdSdkConfig.decode("");
      MAdSdkConfig.decode("");
      // Stays 1 only if every permission already has status 1; an empty list also counts as all
      // granted.
      int allGranted = 1;
      // Every permission that is not granted (status 1) is marked with status 3.
      for (AutoPermission permission : fragment.permissions) {
         if (permission.openState != 1) {
            permission.openState = 3;
            allGranted = 0;
         }
      }
      fragment.adapter.notifyDataSetChanged();
      // Any permission left ungranted shows a toast; otherwise finishCheck is called with true.
      if (allGranted == 0) {
         ReportUtil.showToast(MAdSdkConfig.decode(""));
      } else {
         fragment.finishCheck(true);
      }
   }
}
