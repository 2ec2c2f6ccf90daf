/*
 * Click handler for a permission dialog owned by a PermissionController. If a permission is
 * pending, it sets that permission type's state to false and tracks it with a flag that is true
 * only when openState is 1. It then clears the pending permission and dismisses the dialog. The
 * dialog click is tracked on both paths.
 */
package unnamed;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.test.rommatch.entity.AutoPermission;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final PermissionController PermissionController_host;

    public PermissionDialogListener(PermissionController permissionController) {
        this.PermissionController_host = permissionController;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PermissionController permissionController = this.PermissionController_host;
        AutoPermission permission = permissionController.permission;
        if (permission == null) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        PermissionController.setPermissionState(permission.permissionType, false);
        DeviceInfoHelper.trackNetModeChange(permissionController.permission.permissionType, permissionController.permission.openState == 1);
        // With permission cleared, a repeated click skips the state change and only tracks the
        // click.
        permissionController.permission = null;
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
