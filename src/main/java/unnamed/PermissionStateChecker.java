package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.RomUtils;
import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * States of the permissions the fix kit works on, by type: 1 float window, 2 notification access,
 * 3 auto start, 15 battery, 16 usage access, 31 system settings (ringtone), 32 lock-screen display,
 * 100 background start. A state is 3 (granted), 2 (not granted) or 0 (can't be told).
 */
public final class PermissionStateChecker {
    public static final PermissionStateChecker INSTANCE = new PermissionStateChecker();
    public static final int GRANTED = 3, DENIED = 2, UNKNOWN = 0;
    /** Set by the guides for permissions no API reports (auto start): "permission_state_" + type. */
    public static final String PREFS = "permission_state";

    private PermissionStateChecker() {
    }

    public static int getPermissionState(Context context, int type, int source) {
        switch (type) {
            case 1:
                return state(hasOverlayPermission(context));
            case 2:
                return state(NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName()));
            case 15:
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                return state(pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName()));
            case 16:
                return state(opAllowed(context, AppOpsManager.OPSTR_GET_USAGE_STATS));
            case 31:
                return state(hasWriteSettingsPermission(context));
            case 32:
            case 100:
                if (RomUtils.isXiaomi()) {
                    Integer mode = miuiOp(context, type == 32 ? 10020 : 10021);
                    if (mode != null) return state(mode == AppOpsManager.MODE_ALLOWED);
                }
                return state(hasOverlayPermission(context));
            default:
                if (!context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains("permission_state_" + type)) {
                    return UNKNOWN;
                }
                return state(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("permission_state_" + type, false));
        }
    }

    public static int checkPermissionState(Context context, int type, int source) {
        return getPermissionState(context, type, source);
    }

    public static int checkState(Context context, int type, int source) {
        return getPermissionState(context, type, source);
    }

    private static int state(boolean granted) {
        return granted ? GRANTED : DENIED;
    }

    private static boolean opAllowed(Context context, String op) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return ops != null && ops.checkOpNoThrow(op, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    private static Integer miuiOp(Context context, int op) {
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            return (Integer) AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(ops, op, Process.myUid(), context.getPackageName());
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean hasOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    public static boolean hasFlowWindowPermission(Context context) {
        return hasOverlayPermission(context);
    }

    public static boolean isFlowPermissionGranted(Context context) {
        return hasOverlayPermission(context);
    }

    public static boolean isFlowWindowGranted(Context context) {
        return hasOverlayPermission(context);
    }

    public static boolean isFlowWindowPermissionGranted(Context context) {
        return hasOverlayPermission(context);
    }

    public static boolean isFloatWindowGranted(Context context) {
        return hasOverlayPermission(context);
    }

    public static boolean hasWriteSettingsPermission(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(context);
    }

    public static boolean hasSystemSettingPermission(Context context) {
        return hasWriteSettingsPermission(context);
    }

    public static boolean isSystemPermissionGranted(Context context) {
        return hasWriteSettingsPermission(context);
    }

    public static boolean isSystemSettingGranted(Context context) {
        return hasWriteSettingsPermission(context);
    }

    public static boolean isSettingGranted(Context context) {
        return hasWriteSettingsPermission(context);
    }

    /** The ringtone's special permission: writing system settings. */
    public static boolean isGranted(Context context) {
        return hasWriteSettingsPermission(context);
    }

    /** A video ringtone shows over the call screen and sets the ringtone. */
    public static boolean hasVideoRingPermission(Context context) {
        return hasOverlayPermission(context) && hasWriteSettingsPermission(context);
    }

    /** A copy of the list whose items carry their current state. */
    public static ArrayList<AutoPermission> copyPermissions(List<AutoPermission> permissions) {
        ArrayList<AutoPermission> copy = new ArrayList<>();
        Context context = PhotoPicker.getContext();
        for (AutoPermission p : permissions) {
            AutoPermission item = new AutoPermission(p.permissionType);
            item.title = p.title;
            item.description = p.description;
            item.detail = p.detail;
            item.iconRes = p.iconRes;
            item.openState = getPermissionState(context, p.permissionType, 2) == GRANTED ? 1 : p.openState;
            copy.add(item);
        }
        return copy;
    }
}
