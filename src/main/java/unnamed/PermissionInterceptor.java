package unnamed;

import android.app.Activity;

import java.util.List;

/** Hears the outcome of a permission request before the request's callback does. */
public interface PermissionInterceptor {
    void onPermissionsGranted(Activity activity, List permissions, List handledPermissions, boolean all, PermissionCallback2 callback);

    void onPermissionsDenied(Activity activity, List permissions, List handledPermissions, boolean all, PermissionCallback2 callback);
}
