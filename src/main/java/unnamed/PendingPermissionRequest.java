package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** First step of a PermissionBuilder chain: asks for the listed permissions not granted yet. */
public class PendingPermissionRequest extends AdTaskConfig {
    public PendingPermissionRequest(PermissionBuilder requester) {
        super(requester);
    }

    @Override
    public void request() {
        Set<String> toRequest = new LinkedHashSet<>();
        for (String permission : requester.permissions) {
            if (CompatUtils.hasPermission(requester.activity, permission)) requester.grantedPermissions.add(permission);
            else toRequest.add(permission);
        }
        if (toRequest.isEmpty()) {
            finish();
            return;
        }
        requester.normalPermissions.addAll(toRequest);
        requester.requestPermissions(toRequest, this);
    }

    @Override
    public void requestAgain(List<String> permissions) {
        requester.requestPermissions(new LinkedHashSet<>(permissions), this);
    }
}
