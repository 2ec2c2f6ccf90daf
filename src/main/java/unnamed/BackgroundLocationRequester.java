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
        PermissionBuilder permissionRequester2 = this.requester;
        InvisibleFragment fragment = permissionRequester2.getInvisibleFragment();
        fragment.o0OOoOOO = permissionRequester2;
        fragment.oOO00o0O = this;
        fragment.requestPermissions(new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, 2);
    }

    // Background location is only requested once fine or coarse location has been granted.
    @Override
    public void request() {
        if (this.requester.requireBackgroundLocation) {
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
