/*
 * Callback contract for permission requests: implementers receive the activity, the pending
 * permission lists, a change flag and an optional callback when permissions are granted or denied.
 * The nested single-method listeners report integer results.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface PermissionRequester {

    void onPermissionsGranted(@NonNull Activity activity, @NonNull List<String> ungrantedPermissions,
            @NonNull List<String> permissionsToBeRequested, boolean permissionChange,
                              @Nullable PermissionCallback2 callback);

    void onPermissionsDenied(@NonNull Activity activity, @NonNull List<String> deniedPermissions,
            @NonNull List<String> permissionsToBeRequested, boolean permissionChange,
                             @Nullable PermissionCallback2 callback);

    interface ResultListener {
        void onResult(int code);
    }

    interface Callback {
        void onResult(int result);
    }

    interface FinishListener {
        void onFinish(int result);
    }
}
