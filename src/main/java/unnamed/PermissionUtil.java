package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Collection;

/** Small permission helpers: names compared, lists searched, rationale and intent checks. */
public final class PermissionUtil {
    public static boolean isSamePermission(String permission, String other) {
        return permission != null && permission.equalsIgnoreCase(other);
    }

    public static boolean isPermissionMatch(String permission, String other) {
        return isSamePermission(permission, other);
    }

    public static boolean hasPermission(Collection<String> permissions, String permission) {
        if (permissions == null) return false;
        for (String p : permissions) {
            if (isSamePermission(p, permission)) return true;
        }
        return false;
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Whether some activity answers the intent. */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        return intent != null && !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
