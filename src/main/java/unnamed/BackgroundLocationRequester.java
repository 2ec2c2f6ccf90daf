/*
 * Permission step for ACCESS_BACKGROUND_LOCATION that asks for it only in forced mode and only
 * once fine or coarse location is held. Otherwise it ends the step through finish(). The request
 * goes through the shared requester with this object passed as the step to continue.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.List;
import java.util.Objects;

public class BackgroundLocationRequester extends AdTaskConfig {
    public BackgroundLocationRequester(PermissionBuilder permissionRequester2) {
        super(permissionRequester2);
    }

    @Override
    public void requestAgain(List<String> list) {
        // The list argument is ignored; the request always names exactly the single
        // background-location permission.
        this.requester.requestPermissions(java.util.Collections.singleton("android.permission.ACCESS_BACKGROUND_LOCATION"), this);
    }

    // Background location is only requested once fine or coarse location has been granted.
    @Override
    public void request() {
        // When forceRequest is false, the step finishes without checking or asking for anything.
        if (this.requester.forceRequest) {
            boolean fineGranted = CompatUtils.hasPermission(this.requester.activity, "android.permission.ACCESS_FINE_LOCATION");
            boolean coarseGranted = CompatUtils.hasPermission(this.requester.activity, "android.permission.ACCESS_COARSE_LOCATION");
            if (fineGranted || coarseGranted) {
                Objects.requireNonNull(this.requester);
                Objects.requireNonNull(this.requester);
                requestAgain(null);
                return;
            }
        }
        finish();
    }
}
