/*
 * Decides which permission entries to offer and whether they are granted, based on which ROM the
 * device runs and its model. A static block fills romPermissionMap once at class load, and
 * getPermissionList combines fixed entries with ones chosen by isBlacklistedModel,
 * isBackgroundJumpSupported and isDeviceListed, in a fixed order. The grant checks ask
 * PermissionStateChecker about each entry of selectedPermissions or defaultPermissions, and two of
 * them read RomPermissionManager's static appContext after requiring a non-null instance.
 * loadPermissionData starts loading in the background and returns at once.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.content.PermissionChecker;

import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ROM specific permission list and permission state checks.
 */
public class RomPermissionHelper {
    public static final String ROM_PROPERTY_A = StringDecoder.decode(
            "");
    public static final String ROM_PROPERTY_B = StringDecoder.decode(
            "");
    public static final String TAG = RomPermissionHelper.class.getSimpleName();

    // Default permissions and selected permissions list
    public static ArrayList<AutoPermission> defaultPermissions = new ArrayList<>();
    /**
     * Both lists are only read in this class: defaultPermissions by
     * areAllDefaultPermissionsGranted and selectedPermissions by checkPermissionStates and
     * isAllSelectedGranted; both start empty, and on an empty list those checks report all
     * granted.
     */
    public static ArrayList<AutoPermission> selectedPermissions = new ArrayList<>();
    /**
     * Filled once by the static block below; each key maps to a list of permission strings, and a
     * later put with an equal key replaces the earlier list.
     */
    public static Map<String, List<String>> romPermissionMap = new HashMap<>();
    public static boolean initialized = false;

    static {
        ArrayList<AutoPermission> initializationList = new ArrayList<>();

        List<String> romAPermissions = new ArrayList<>();
        romAPermissions.add(StringDecoder.decode(""));
        romAPermissions.add(StringDecoder.decode(""));
        romPermissionMap.put(StringDecoder.decode(""), romAPermissions);

        List<String> romAAdvancedPermissions = new ArrayList<>();
        romAAdvancedPermissions.add(StringDecoder.decode(""));
        romAAdvancedPermissions.add(StringDecoder.decode(""));
        romAAdvancedPermissions.add(StringDecoder.decode(""));
        romAAdvancedPermissions.add(StringDecoder.decode(""));
        romAAdvancedPermissions.add(StringDecoder.decode(""));
        // These two entries join the list only on API 26 (O) and higher, so the list holds five or
        // seven strings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            romAAdvancedPermissions.add(StringDecoder.decode(""));
            romAAdvancedPermissions.add(StringDecoder.decode(""));
        }
        romPermissionMap.put(StringDecoder.decode(""), romAAdvancedPermissions);

        List<String> romBPermissions = new ArrayList<>();
        romBPermissions.add(StringDecoder.decode(""));
        romBPermissions.add(StringDecoder.decode(""));
        romBPermissions.add(StringDecoder.decode(""));
        romPermissionMap.put(StringDecoder.decode(""), romBPermissions);

        // Only from API 29 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Below API 29 this key is never put, so looking it up in romPermissionMap returns
            // null.
            List<String> romAEnhancedPermissions = new ArrayList<>();
            romAEnhancedPermissions.add(StringDecoder.decode(""));
            romPermissionMap.put(StringDecoder.decode(""), romAEnhancedPermissions);
        }
    }

    /**
     * Builds new AutoPermission objects on every call in the order of types 1, 31, 32, 100, 3, 2,
     * leaving out 32, 100 or 3 when its condition fails; types 1, 31 and 2 are always present. On
     * a device where isRomC is true and isRomD and isRomE are false, all three conditions hold and
     * the list has six entries; where none of the ROM checks is true, 32 and 100 drop out and the
     * list is 1, 31, 3, 2.
     */
    public static ArrayList<AutoPermission> getPermissionList() {
        ArrayList<AutoPermission> availablePermissions = new ArrayList<AutoPermission>();

        // Overlay permission
        AutoPermission overlayPermission = new AutoPermission(1);
        overlayPermission.title = StringDecoder.decode("");
        overlayPermission.iconRes = R.mipmap.ic_permission_list_float;
        availablePermissions.add(overlayPermission);

        // Microphone permission
        AutoPermission microphonePermission = new AutoPermission(31);
        microphonePermission.title = StringDecoder.decode("");
        microphonePermission.iconRes = R.mipmap.ic_permission_list_audio;
        availablePermissions.add(microphonePermission);

        // Lock screen display permission
        if (isBlacklistedModel()) {
            AutoPermission lockScreenPermission = new AutoPermission(32);
            lockScreenPermission.title = StringDecoder.decode("");
            lockScreenPermission.iconRes = R.mipmap.ic_lockscreen;
            availablePermissions.add(lockScreenPermission);
        }

        // Background jump permission
        if (isBackgroundJumpSupported()) {
            AutoPermission backgroundJumpPermission = new AutoPermission(100);
            backgroundJumpPermission.title = StringDecoder.decode("");
            backgroundJumpPermission.iconRes = R.mipmap.ic_permission_list_background_jump;
            availablePermissions.add(backgroundJumpPermission);
        }

        // App auto-launch permission
        if ((RomUtils2.isRomE() && isDeviceListed()) || !RomUtils2.isRomE()) {
            AutoPermission autoLaunchPermission = new AutoPermission(3);
            autoLaunchPermission.title = StringDecoder.decode("");
            autoLaunchPermission.iconRes = R.mipmap.ic_permission_list_launch;
            availablePermissions.add(autoLaunchPermission);
        }

        // Notification permission
        AutoPermission notificationPermission = new AutoPermission(2);
        notificationPermission.title = StringDecoder.decode("");
        notificationPermission.iconRes = R.mipmap.ic_permission_list_notification;
        availablePermissions.add(notificationPermission);

        return availablePermissions;
    }


    /**
     * RomC is checked first, so a device for which both isRomC and isRomD are true gets true; M is
     * API 23, so RomD needs API 24 or higher.
     */
    public static boolean isBackgroundJumpSupported() {
        if (RomUtils2.isRomC()) {
            // ROM-C all versions support background jump
            return true;
        } else if (RomUtils2.isRomD()) {
            // ROM-D only supports above Android 6.0
            return Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
        }
        return false;
    }

    /**
     * Maps each permissionType to whether PermissionStateChecker reports GRANTED for it; an empty
     * selection gives an empty map, and a repeated type keeps the result of its last occurrence.
     */
    public static Map<Integer, Boolean> checkPermissionStates(Context context) {
        Map<Integer, Boolean> resultMap = new HashMap<>();

        for (AutoPermission permission : selectedPermissions) {
            boolean isGranted = PermissionStateChecker.getPermissionState(
                    context, permission.permissionType, 2) == PermissionStateChecker.GRANTED;
            resultMap.put(permission.permissionType, isGranted);
        }

        return resultMap;
    }

    /**
     * True only if every permission in defaultPermissions is reported GRANTED, and true for an
     * empty list; requireNonNull throws NullPointerException when getInstance returns null, before
     * appContext is read.
     */
    public static boolean areAllDefaultPermissionsGranted() {
        Objects.requireNonNull(RomPermissionManager.getInstance());
        Context context = RomPermissionManager.appContext;
        Map<Integer, Boolean> permissionMap = new HashMap<>();
        for (AutoPermission permission : defaultPermissions) {
            permissionMap.put(permission.permissionType, PermissionStateChecker.getPermissionState(context, permission.permissionType, 2) == PermissionStateChecker.GRANTED);
        }
        for (Map.Entry<Integer, Boolean> entry : permissionMap.entrySet()) {
            if (!entry.getValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * On RomE, true unless Build.MODEL equals the one decoded string in the switch, and a null
     * model counts as listed; RomB devices get true and all other devices false. The hash switch
     * only narrows the candidate, and equals confirms it, since different strings can share a hash
     * code.
     */
    public static boolean isDeviceListed() {
        if (RomUtils2.isRomE()) {
            String deviceModel = Build.MODEL;
            if (deviceModel == null) {
                return true;
            }
            switch (deviceModel.hashCode()) {
                case 1209989496:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    return true;
                default:
                    return true;
            }
        } else if (RomUtils2.isRomB()) {
            return true;
        }
        return false;
    }

    /**
     * Below API 23 (M) this always returns true; from API 23 on, it is true only when
     * checkSelfPermission returns 0, the granted value.
     */
    public static boolean isPermissionGranted(String permission, Context context) {
        PermissionChecker.checkSelfPermission(context, permission);
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || PermissionChecker.checkSelfPermission(context, permission) == 0;
    }

    /**
     * Builds the loader on the calling thread and runs PermissionLoadTask on AsyncTask's shared
     * thread pool, so this returns before loading finishes and callers cannot assume the data is
     * ready.
     */
    public static void loadPermissionData(Context context) {
        PermissionListLoader loader = new PermissionListLoader(context);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new PermissionLoadTask(context, loader));
    }

    /**
     * Same rule as areAllDefaultPermissionsGranted but over selectedPermissions through
     * checkPermissionStates; an empty selection yields true.
     */
    public static boolean isAllSelectedGranted() {
        Objects.requireNonNull(RomPermissionManager.getInstance());
        Map<Integer, Boolean> selectedMap = checkPermissionStates(RomPermissionManager.appContext);
        for (Map.Entry<Integer, Boolean> entry : selectedMap.entrySet()) {
            if (!entry.getValue()) {
                return false;
            }
        }

        return true;
    }

    /**
     * On RomD, returns false only when Build.MODEL exactly equals the decoded string of its hash
     * case, and true for a null or unmatched model; a device that is RomC but not RomD gets true,
     * all others false. Adding a model needs a case with that model's String.hashCode and a
     * matching equals check.
     */
    public static boolean isBlacklistedModel() {
        if (RomUtils2.isRomD()) {
            String deviceModel = Build.MODEL;

            if (deviceModel == null) {
                return true;
            }

            switch (deviceModel.hashCode()) {
                // A model whose hash matches a case but whose text differs falls through to true,
                // as in the default branch.
                case -1699311443:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    return true;
                case -1641714572:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    return true;
                case 222278200:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    return true;
                case 341571998:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    return true;
                case 341572122:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    return true;
                case 341573920:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    return true;
                case 1673585583:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    return true;
                case 1673585586:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    return true;
                case 1673586441:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    return true;
                case 1673586497:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    return true;
                case 1809209101:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    return true;
                case 1835072703:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    return true;
                case 1862673438:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    return true;
                case 1996052733:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    return true;
                case 1997994914:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    return true;
                default:
                    return true;
            }
        } else if (RomUtils2.isRomC()) {
            return true;
        }

        return false;
    }

}
