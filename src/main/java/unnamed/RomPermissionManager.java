/*
 * Keeps mostly static state for a ROM-specific permission flow: the app's name and package, the
 * permissions to handle, and status messages. It launches PermissionListActivity for a result from
 * a fragment or activity and builds intents for settings screens. init must run first, since it
 * fills appContext, packageName and permissionMap. The instance fields hold the current permission
 * collection, request state and session.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.ArrayMap;

import androidx.fragment.app.Fragment;

import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class RomPermissionManager {
    public static Context appContext;
    /**
     * Stays empty until init reads the app label.
     */
    public static String appName = "";
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static RomPermissionManager instance;
    public static String packageName = "";
    public static ArrayList<AutoPermission> autoPermissions;
    public static int pendingRequestCode;
    public static int permissionCount;
    /**
     * Keyed by permissionType; the LinkedHashMap keeps insertion order, and a later entry with the
     * same type replaces the earlier one.
     */
    public static final HashMap<Integer, AutoPermission> permissionMap = new LinkedHashMap<>();
    /**
     * Message strings keyed by status code, filled in the static block; only the entry for key 1
     * depends on the ROM check.
     */
    public static ArrayMap messageMap;
    /**
     * Read and written through the synchronized accessors; the static block sets it to true.
     */
    public static volatile boolean enabled;
    /** The pause before each automatic permission step, in ms (longer on low memory). */
    public static int delayTime = 460;
    public static CompositeDisposable disposables;
    public CloneableItemList permissionCollection;
    public String pendingKey;
    public AutoPermissionInfo state;

    public PermissionFixFlow session;
    /** Rebuilds the permission lists from what PermissionDataLoader read. */
    public static final ValueConsumer loadCallback = value -> new PermissionListLoader(appContext).accept(value);


    public static synchronized void setEnabled(boolean z) {
        enabled = z;
    }

    public static synchronized boolean isEnabled() {
        return enabled;
    }

    static {
        messageMap = new ArrayMap();
        if (RomUtils2.isRomB()) {
            messageMap.put(1, DecoderUtils.decode(""));
        } else {
            messageMap.put(1, DecoderUtils.decode(""));
        }
        messageMap.put(3, DecoderUtils.decode(""));
        messageMap.put(2, DecoderUtils.decode(""));
        messageMap.put(31, DecoderUtils.decode(""));
        messageMap.put(32, DecoderUtils.decode(""));
        messageMap.put(100, DecoderUtils.decode(""));
        messageMap.put(-1, DecoderUtils.decode(""));
        enabled = true;
        disposables = new CompositeDisposable();
    }

    public static RomPermissionManager getInstance() {
        if (instance == null) {
            instance = new RomPermissionManager();
        }
        return instance;
    }

    public void requestFromFragment(Fragment fragment, int requestCode, int permissionType) {
        String tag = RomPermissionHelper.TAG;
        Intent intent = new Intent(fragment.getActivity(), PermissionListActivity.class);
        // The permission type goes under ROM_PROPERTY_B with FLAG true, and the result comes back
        // to the fragment with requestCode.
        intent.putExtra(RomPermissionHelper.ROM_PROPERTY_B, permissionType);
        intent.putExtra(ExtraKeys.FLAG, true);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void requestFromActivity(Activity activity, int requestCode, int permissionType) {
        String tag = RomPermissionHelper.TAG;
        Intent intent = new Intent(activity, PermissionListActivity.class);
        intent.putExtra(RomPermissionHelper.ROM_PROPERTY_B, permissionType);
        intent.putExtra(ExtraKeys.FLAG, true);
        activity.startActivityForResult(intent, requestCode);
    }

    public void requestFragmentPermissions(Fragment fragment, int i, boolean z) {
        // On ROM D the default permission list is sent. Otherwise the selected list is sent along
        // with an extra boolean set to true. FLAG carries z in both cases.
        if (RomUtils2.isRomD()) {
            String tag = RomPermissionHelper.TAG;
            Intent intent = new Intent(fragment.getActivity(), PermissionListActivity.class);
            intent.putParcelableArrayListExtra(RomPermissionHelper.ROM_PROPERTY_A, RomPermissionHelper.defaultPermissions);
            intent.putExtra(ExtraKeys.FLAG, z);
            fragment.startActivityForResult(intent, i);
            return;
        }
        String tag = RomPermissionHelper.TAG;
        Intent intent2 = new Intent(fragment.getActivity(), PermissionListActivity.class);
        intent2.putParcelableArrayListExtra(RomPermissionHelper.ROM_PROPERTY_A, RomPermissionHelper.selectedPermissions);
        intent2.putExtra(ExtraKeys.FLAG, z);
        intent2.putExtra(DecoderUtils.decode(""), true);
        fragment.startActivityForResult(intent2, i);
    }

    public final void requestPermissions(Activity activity, int i, boolean z, boolean z2) {
        // Chosen by the z2 argument rather than by ROM type: true sends the selected list and the
        // extra boolean, false sends the default list.
        if (z2) {
            String tag = RomPermissionHelper.TAG;
            Intent intent2 = new Intent(activity, PermissionListActivity.class);
            intent2.putParcelableArrayListExtra(RomPermissionHelper.ROM_PROPERTY_A, RomPermissionHelper.selectedPermissions);
            intent2.putExtra(ExtraKeys.FLAG, z);
            intent2.putExtra(DecoderUtils.decode(""), true);
            activity.startActivityForResult(intent2, i);
            return;
        }
        String tag = RomPermissionHelper.TAG;
        Intent intent = new Intent(activity, PermissionListActivity.class);
        intent.putParcelableArrayListExtra(RomPermissionHelper.ROM_PROPERTY_A, RomPermissionHelper.defaultPermissions);
        intent.putExtra(ExtraKeys.FLAG, z);
        activity.startActivityForResult(intent, i);
    }

    public Intent buildSettingsIntent() {
        Intent intent = new Intent();
        intent.setAction(DecoderUtils.decode(""));
        // Relies on packageName from init; before init it is the empty string.
        intent.setData(Uri.fromParts(DecoderUtils.decode(""), packageName, null));
        return intent;
    }

    public boolean isRequestEnabled() {
        // False until state is assigned.
        return state != null && state.enable;
    }

    public int getStateCode() {
        // Returns 0 when no state has been assigned.
        return state != null ? state.orientation : 0;
    }

    public Intent findIntentByCode(int i) {
        // Returns the settings intent of the first entry whose index equals i, or null when
        // nothing matches or there is no collection.
        if (permissionCollection != null && permissionCollection.cloneItems() != null) {
            for (ChannelConfig c : permissionCollection.cloneItems()) {
                if (i == c.index) {
                    return c.getSettings().buildIntent();
                }
            }
        }
        return null;
    }

    public RomPermissionManager init(Context context, ArrayList<AutoPermission> arrayList) {
        // Only the first non-null context is kept, but every call still refreshes the app name,
        // package name and permission map from it.
        if (appContext == null) {
            appContext = context;
        }
        if (appContext != null) {
            appName = AppInfoUtils.getAppLabel(appContext.getApplicationContext(), appContext.getApplicationContext().getPackageName());
            packageName = appContext.getApplicationContext().getPackageName();
            // Cleared and refilled, so each init replaces the earlier permissions; arrayList must
            // not be null when a context is present, or size() throws.
            permissionMap.clear();
            autoPermissions = arrayList;
            for (int i = 0; i < arrayList.size(); i++) {
                permissionMap.put(arrayList.get(i).permissionType, arrayList.get(i));
            }
        }
        // Utils gets the application of the given context, or the one found by
        // Utils.findApplication when context is null.
        if (context == null) {
            Utils.init(Utils.findApplication());
        } else {
            Utils.init((Application) context.getApplicationContext());
        }
        return this;
    }

    public void notifyCallback() {
        // Cancels the timers only when the session's controller is an
        // AccessibilityPermissionRequester that has a timer task; in every other case nothing
        // happens.
        if (session != null && session.fixController != null && (session.fixController instanceof AccessibilityPermissionRequester)) {
            AccessibilityPermissionRequester requester = (AccessibilityPermissionRequester) session.fixController;
            if (requester.timerTask != null) {
                requester.timerTask.cancelTimers();
            }
        }
    }
}
