/*
 * Reports granted permissions with an all-granted flag, and denied ones with a go-to-settings
 * flag.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface PermissionCallback2 {
    void onPermissionsGranted(@NonNull List<String> permissionsGranted, boolean isAllGranted);

    void onPermissionsDenied(@NonNull List<String> permissionsDenied, boolean isNeedGoSetting);

}
