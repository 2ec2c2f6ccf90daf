package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

/**
 * Asks the system about one of the fix kit's permission codes: 0 granted, -1 denied, -2 unknown.
 * ROM checkers extend it and fall back to it for codes their ROM can't answer.
 */
public class PermissionChecker2 {
    protected final Context appContext;

    public PermissionChecker2(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public int checkPermission(int code) {
        switch (code) {
            case 1:
                return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(appContext) ? 0 : -1;
            case 32:
                return isPermission32Granted() ? 0 : -1;
            case 100:
                return isPermission100Granted() ? 0 : -1;
            default:
                return -2;
        }
    }

    /** Shown on the lock screen (the ROM's app op 10020). */
    public boolean isPermission32Granted() {
        return checkOp(10020);
    }

    /** Starting activities from the background (the ROM's app op 10021). */
    public boolean isPermission100Granted() {
        return checkOp(10021);
    }

    public boolean isScreenLockDisplayEnabled() {
        return isPermission32Granted();
    }

    public boolean isBackgroundStartAllowed() {
        return isPermission100Granted();
    }

    private boolean checkOp(int op) {
        try {
            AppOpsManager ops = (AppOpsManager) appContext.getSystemService(Context.APP_OPS_SERVICE);
            Object mode = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(ops, op, Process.myUid(), appContext.getPackageName());
            return mode instanceof Integer && (Integer) mode == AppOpsManager.MODE_ALLOWED;
        } catch (Throwable e) {
            return false;
        }
    }
}
