/*
 * Receives one permission outcome: an all-granted flag and two lists of permissions.
 */
package unnamed;

import java.util.List;

public interface PermissionResultCallback3 {
     void onPermissionResult(boolean allPermissionsGranted, List<String> deniedPermissionsDescription, List<String> permanentlyDeniedPermissions);
}
