package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * A helper for handling VPN permissions.
 */
@RequiresApi(api = 14)
public class VpnPermissionHelper {

    /**
     * Returns the VPN preparation intent for BIND_VPN_SERVICE when it can be resolved,
     * otherwise a fallback intent.
     */
    public Intent getVpnIntent(@NonNull Context context, @NonNull String permission) {
        Intent intent;
        if (PermissionUtil.isPermissionMatch(permission, "android.permission.BIND_VPN_SERVICE")) {
            intent = VpnService.prepare(context);
            if (!PermissionUtil.isIntentResolvable(context, intent)) {
                intent = PermissionIntentUtils.createFallbackIntent(context);
            }
        } else {
            intent = PermissionIntentUtils.createFallbackIntent(context);
        }
        return intent;
    }

    /**
     * Returns true unless the permission is BIND_VPN_SERVICE and the VPN has not been approved yet.
     */
    public boolean isVpnPermissionGranted(@NonNull Context context, @NonNull String permission) {
        return !PermissionUtil.isPermissionMatch(permission, "android.permission.BIND_VPN_SERVICE") || VpnService.prepare(context) == null;
    }

    public boolean requestVpnPermission(@NonNull Activity activity, @NonNull String permission) {
        throw null;
    }
}
