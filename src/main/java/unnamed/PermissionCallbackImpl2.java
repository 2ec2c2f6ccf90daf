/*
 * Handles the result of a permission request for PermissionStateManager. Both outcomes first
 * dismiss the owner's worker, then run the granted or the denied action. Some denials also show a
 * dialog that points the user to settings.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

public class PermissionCallbackImpl2 implements PermissionUtils.FullCallback {

    public final PermissionStateManager owner;

    public final Runnable onGrantedAction;
    public final long requestTime;
    public final Activity activity;
    public final String settingsMessage;
    public final Runnable onDeniedAction;

    public PermissionCallbackImpl2(PermissionStateManager permissionStateManager, Runnable runnable, long j, Activity activity, String settingsMessage, Runnable runnable2) {
        owner = permissionStateManager;
        onGrantedAction = runnable;
        requestTime = j;
        this.activity = activity;
        this.settingsMessage = settingsMessage;
        onDeniedAction = runnable2;
    }

    @Override
    public void onDenied(List<String> permissionsDenied, List<String> list2) {
        owner.worker.dismiss();
        boolean deniedFlag = permissionsDenied != null && permissionsDenied.size() > 0;
        boolean rationaleFlag = list2 != null && list2.size() > 0;
        // The dialog appears only when both lists are non-empty and the denial arrives within 500
        // ms of requestTime. For example, a reply 200 ms after the request shows it, and one after
        // 900 ms does not.
        if (deniedFlag && rationaleFlag && System.currentTimeMillis() - requestTime < 500) {
            owner.showPermissionDialog(activity, settingsMessage);
        }
        onDeniedAction.run();
    }

    @Override
    public void onGranted(List<String> permissions) {
        owner.worker.dismiss();
        onGrantedAction.run();
    }
}
