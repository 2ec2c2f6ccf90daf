/*
 * Checks permission states on Huawei devices. The constructor fetches a binder for the Huawei hold
 * service through reflection. checkPermission maps each permission code either to an operation bit
 * sent to that service, a stored preference, an SDK-level shortcut or a local check.
 * queryHoldService makes the binder call and turns its reply into -1, 0 or 1, or -2 when the call
 * fails. Results of 0 are then passed on to the base checker.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Process;

import java.lang.reflect.Method;

/**
 * 华为权限监测器
 */
public class HuaweiPermissionChecker extends PermissionChecker2 {
    /**
     * Stays null when the reflective lookup fails. queryHoldService then returns 0 for every code,
     * so those codes go on to the base checker.
     */
    public IBinder holdService;
    public Context context2;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public HuaweiPermissionChecker(Context context) {
        super(context);

        this.context2 = context;
        try {
            // ServiceManager is a hidden API, so it is reached through reflection
            Class serviceManager = Class.forName("android.os.ServiceManager");
            Method getService = serviceManager.getMethod("getService", String.class);
            holdService = (IBinder) getService.invoke(null,
                    "com.huawei.permissionmanager.service.holdservice");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public int checkPermission(int code) {
        int check = -1;
        int sdkVer = Build.VERSION.SDK_INT;
        switch (code) {
            case 1:
                check = queryHoldService(16);
                break;
            case 4:
                // Reads a stored flag that defaults to false, so the code reports -1 until
                // something stores true.
                if (PreferenceCache.getInstance(context2)
                        .getBoolean("cm_permission_auto_start", false)) {
                    check = 0;
                } else {
                    check = -1;
                }
                break;
            case 7:
                check = queryHoldService(33554432);
                break;
            case 10:
                check = queryHoldService(64);
                break;
            case 11:
                check = queryHoldService(2);
                break;
            case 12:
                check = queryHoldService(32768);
                break;
            case 13:
                check = queryHoldService(262144);
                break;
            case 14:
                check = queryHoldService(4);
                break;
            case 16:
                check = queryHoldService(32);
                break;
            case 18:
                check = queryHoldService(4);
                break;
            case 20:
                check = queryHoldService(8192);
                break;
            case 21:
                check = queryHoldService(1);
                break;
            case 22:
                check = queryHoldService(16384);
                break;
            case 23:
                check = queryHoldService(131072);
                break;
            case 24:
                // On SDK levels above 23 this code is reported as 0 without querying the service.
                // Codes 34 and 35 follow the same rule.
                if (sdkVer > 23) {
                    check = 0;
                } else {
                    check = queryHoldService(8);
                }
                break;
            case 26:
                check = queryHoldService(16777216);
                break;
            case 27:
            case 28:
                check = queryHoldService(2048);
                break;
            case 29:
                check = queryHoldService(1024);
                break;
            case 30:
                check = queryHoldService(128);
                break;
            case 32:
                if (isScreenLockDisplayEnabled()) {
                    check = 0;
                } else {
                    check = -1;
                }
                break;
            case 34:
                if (sdkVer > 23) {
                    check = 0;
                } else {
                    check = queryHoldService(2097152);
                }
                break;
            case 35:
                if (sdkVer > 23) {
                    check = 0;
                } else {
                    check = queryHoldService(8388608);
                }
                break;
            case 44:
                // Returns at once with 0, so unlike other zero results it never consults the base
                // checker.
                return 0;
            case 100:
                if (isBackgroundStartAllowed()) {
                    check = 0;
                } else {
                    check = -1;
                }
                break;
            // Unlisted codes start at 0 and are therefore decided by the base checker.
            default:
                check = 0;
                break;
        }
        // Only a 0 result consults the base checker; -1, 1 and -2 are returned unchanged.
        if (check == 0) {
            // the base checker's answer wins unless it reports -2
            int superCheck = super.checkPermission(code);
            if (superCheck != -2) {
                check = superCheck;
            }
        }
        return check;
    }

    public final int queryHoldService(int code) {
        if (holdService == null) {
            return 0;
        }
        // Both parcels come from the platform pool and are recycled in the finally block on every
        // path, including failures.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = 0;
        String hsDesciptor = "com.huawei.permission.IHoldService";
        try {
            // The write order (interface token, uid, pid, operation bit, null string) forms the
            // request layout the remote side reads, so it must stay in this sequence.
            data.writeInterfaceToken(hsDesciptor);
            data.writeInt(Process.myUid());
            data.writeInt(Process.myPid());
            data.writeInt(code);
            data.writeString(null);
            holdService.transact(7, data, reply, 0);
            // Rethrows any exception the remote side reported; the catch below turns it into -2.
            reply.readException();
            int state = reply.readInt();
            // Reply state 2 maps to -1 and state 3 maps to 1; any other state leaves 0.
            if (state == 2) {
                ret = -1;
            } else if (state == 3) {
                ret = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = -2;
        } finally {
            data.recycle();
            reply.recycle();
        }
        return ret;
    }
}
