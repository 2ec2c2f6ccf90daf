/*
 * Answers permission checks on Flyme devices by asking the "flyme_permission" system service over
 * Binder, and falls back to the PermissionChecker2 base check. The constructor looks up the
 * service binder by reflection on ServiceManager. checkPermission maps each caller id to a service
 * operation code, and queryFlymePermission sends that code with the app's uid and package name. A
 * reply of 1 becomes -1, a reply of 2 becomes 1, any other reply becomes 0, and a failed
 * transaction becomes -2.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;

public class FlymePermissionChecker extends PermissionChecker2 {
    public Context context;
    public IBinder flymeService;

    @Override // unnamed.PermissionChecker2
    @TargetApi(19)
    public int checkPermission(int i) {
        // result starts at 0, so ids with no case and ids the service leaves at 0 both reach the
        // base-class fallback below.
        int result = 0;
        switch (i) {
            case 1:
                result = queryFlymePermission(73);
                break;
            case 4:
                result = queryFlymePermission(65);
                break;
            case 10:
                result = queryFlymePermission(13);
                break;
            case 11:
                result = queryFlymePermission(6);
                break;
            case 12:
                result = queryFlymePermission(7);
                break;
            case 13:
                result = queryFlymePermission(64);
                break;
            case 14:
                result = queryFlymePermission(14);
                break;
            case 15:
                result = queryFlymePermission(15);
                break;
            case 16:
                result = queryFlymePermission(20);
                break;
            case 18:
                result = queryFlymePermission(66);
                break;
            case 19:
                result = queryFlymePermission(60);
                break;
            case 20:
                result = queryFlymePermission(67);
                break;
            case 21:
                result = queryFlymePermission(4);
                break;
            case 22:
                result = queryFlymePermission(5);
                break;
            case 23:
                result = queryFlymePermission(63);
                break;
            case 24:
                // On API levels above 23, ids 24 and 35 are reported as -1 without asking the
                // service; on level 23 and below they are queried.
                if (Build.VERSION.SDK_INT > 23) {
                    result = -1;
                    break;
                } else {
                    result = queryFlymePermission(1);
                    break;
                }
            case 26:
                result = queryFlymePermission(59);
                break;
            case 27:
                result = queryFlymePermission(8);
                break;
            case 28:
                result = queryFlymePermission(9);
                break;
            case 29:
                result = queryFlymePermission(76);
                break;
            case 30:
                result = queryFlymePermission(27);
                break;
            case 32:
                // Ids 32 and 100 are decided by local helper checks. A passing check leaves result
                // at 0, which still sends the id on to the base check.
                if (!isPermission32Granted()) {
                    result = -1;
                }
                break;
            case 34:
                result = queryFlymePermission(10);
                break;
            case 35:
                if (Build.VERSION.SDK_INT > 23) {
                    result = -1;
                    break;
                } else {
                    result = queryFlymePermission(77);
                    break;
                }
            case 44:
                // Id 44 returns 0 at once and skips the fallback.
                return 0;
            case 100:
                if (!isPermission100Granted()) {
                    result = -1;
                }
                break;
            default:
                break;
        }
        // Fall back to the generic check when Flyme gave no answer; -2 from it means undetermined
        if (result == 0 && (result = super.checkPermission(i)) == -2) {
            return 0;
        }
        // A -2 from a failed query is returned as is, because only a 0 triggers the fallback. For
        // example, id 1 whose transaction throws gives -2, while id 1 answered with 0 goes to
        // super, and a super result of -2 turns into 0.
        return result;
    }

    @TargetApi(19)
    public FlymePermissionChecker(Context context) {
        super(context);
        this.context = context;
        try {
            // This uses the hidden ServiceManager API. If the lookup fails, the exception is
            // printed and flymeService stays null, so every later query returns 0.
            this.flymeService = (IBinder) Class.forName("android.os.ServiceManager").getMethod("getService", String.class).invoke(null, "flyme_permission");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final int queryFlymePermission(int i) {
        IBinder service = this.flymeService;
        if (service == null) {
            // With no service binder the answer is 0, which lets checkPermission use the base
            // check.
            return 0;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The parcel layout is: interface token, operation code, calling uid, package name,
            // then the int 1. The service must read the fields in this order.
            data.writeInterfaceToken("meizu.security.IFlymePermissionService");
            data.writeInt(i);
            data.writeInt(android.os.Process.myUid());
            data.writeString(this.context.getPackageName());
            data.writeInt(1);
            // Transaction code 1 with flags 0 is a blocking call that waits for the reply.
            this.flymeService.transact(1, data, reply, 0);
            // readException rethrows an exception sent back by the service, which lands in the
            // catch and gives -2.
            reply.readException();
            int readInt = reply.readInt();
            if (readInt == 1) {
                return -1;
            }
            if (readInt == 2) {
                return 1;
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        } finally {
            // Both parcels are recycled on every path, including the early returns and the
            // exception path.
            data.recycle();
            reply.recycle();
        }
    }
}
