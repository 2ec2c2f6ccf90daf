/*
 * Forwards a permission grant or denial to a PermissionCallback2 and does nothing when the
 * callback is null. Only permissions and the flag are passed on; the interceptor, activity and
 * full permission list go unused.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public final class AdCallbackNotifier {
    public static void notifyGranted(PermissionInterceptor interceptor, Activity activity, List allPermissions, List permissions, boolean flag, PermissionCallback2 callback) {
        if (callback == null) {
            return;
        }
        callback.onPermissionsGranted(permissions, flag);
    }

    public static void notifyDenied(PermissionInterceptor interceptor, Activity activity, List allPermissions, List permissions, boolean flag, PermissionCallback2 callback) {
        if (callback == null) {
            return;
        }
        callback.onPermissionsDenied(permissions, flag);
    }
}
