/*
 * Turns PermissionCallback2 results into a call to the fragment's standard
 * onRequestPermissionsResult, using the requestCode and permission list captured at construction.
 * Nothing is delivered once the fragment is no longer added.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentPermissionCallback implements PermissionCallback2{


    public final FragmentHolder fragmentHolder;
    public final ArrayList<String> permissions;
    public final int requestCode;
    public final ArrayList<String> rationalePermissions;

    public FragmentPermissionCallback(FragmentHolder fragmentHolder, ArrayList<String> permissions, int requestCode

            , ArrayList<String> rationalePermissions) {
        this.fragmentHolder = fragmentHolder;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.rationalePermissions = rationalePermissions;
    }

    /**
     * onGrantedList is not used. Every originally requested permission is reported.
     */
    @Override
    public void onPermissionsGranted(@NonNull List<String> onGrantedList, boolean isRequestPermissionsResult) {
        if (!fragmentHolder.fragment.isAdded()) {
            return;
        }

        // Example: permissions [A, B] with rationale [B] give grant results [GRANTED, DENIED].
        int[] grantResults = new int[permissions.size()];
        for (int i = 0; i < permissions.size(); i++) {
            // rationale リストに含まれる権限は PERMISSION_DENIED 結果にする.
            grantResults[i] = !PermissionUtil.hasPermission(rationalePermissions, permissions.get(i)) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }

        fragmentHolder.fragment.onRequestPermissionsResult(requestCode, permissions.toArray(new String[0]), grantResults);
    }

    /**
     * Acts only when the result came from an actual permission request. It then reports every
     * requested permission as denied.
     */
    @Override
    public void onPermissionsDenied(@NonNull List<String> onDeniedList, boolean isRequestPermissionsResult) {
        if (!isRequestPermissionsResult) {
            return;
        }
        if (!fragmentHolder.fragment.isAdded()) {
            return;
        }
        int[] grantResults = new int[permissions.size()];
        Arrays.fill(grantResults, PackageManager.PERMISSION_DENIED);
        fragmentHolder.fragment.onRequestPermissionsResult(requestCode, permissions.toArray(new String[0]), grantResults);
    }
}
