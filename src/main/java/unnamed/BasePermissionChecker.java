/*
 * Checks whether a runtime permission is granted, and counts one as denied for good when it is not
 * granted and no rationale should be shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

/** Runtime-permission checks; subclasses handle permissions of newer API levels. */
public class BasePermissionChecker {
    /**
     * Context.checkSelfPermission exists only from API 23; the result is compared with
     * PERMISSION_GRANTED.
     */
    public boolean isGranted(@NonNull Context context, @NonNull String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        return !isGranted(activity, permission) && !PermissionUtil.shouldShowRationale(activity, permission);
    }
}
