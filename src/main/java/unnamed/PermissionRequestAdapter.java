/*
 * Forwards grant and deny callbacks unchanged to AdCallbackNotifier, passing itself as the source;
 * the holder given to the constructor is not kept.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public class PermissionRequestAdapter implements PermissionInterceptor {
    public PermissionRequestAdapter(PermissionRequestHelper.Holder holder) {}

    @Override
    public void onPermissionsGranted(Activity activity, List permissions, List handledPermissions, boolean all, PermissionCallback2 callback) {
        // Arguments keep their order, so the notifier receives exactly what the caller passed.
        AdCallbackNotifier.notifyGranted(this, activity, permissions, handledPermissions, all, callback);
    }

    @Override
    public void onPermissionsDenied(Activity activity, List permissions, List handledPermissions, boolean all, PermissionCallback2 callback) {
        AdCallbackNotifier.notifyDenied(this, activity, permissions, handledPermissions, all, callback);
    }
}
