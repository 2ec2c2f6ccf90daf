/*
 * Permission checker for API 28 and up that answers for ACCEPT_HANDOVER directly through
 * checkSelfPermission and passes every other permission to the base checker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(28)
public class HandoverPermissionChecker extends BasePermissionChecker
{
    @Override
    public boolean isGranted(@NonNull final Context context, @NonNull final String s) {
        if (PermissionUtil.isSamePermission(s, "android.permission.ACCEPT_HANDOVER")) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED.
            return context.checkSelfPermission(s) == 0;
        }
        return super.isGranted(context, s);
    }
    
    @Override
    public boolean isPermanentlyDenied(@NonNull final Activity activity, @NonNull final String s) {
        if (PermissionUtil.isSamePermission(s, "android.permission.ACCEPT_HANDOVER")) {
            // The permission counts as permanently denied only when it is not granted and no
            // rationale is to be shown.
            return activity.checkSelfPermission(s) != 0 && !PermissionUtil.shouldShowRationale(activity, s);
        }
        return super.isPermanentlyDenied(activity, s);
    }
}
