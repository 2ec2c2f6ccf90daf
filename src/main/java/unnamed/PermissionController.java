package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.test.rommatch.adapters.PermissionListAdapter;
import com.test.rommatch.entity.AutoPermission;

import java.util.List;

/**
 * Works through a dialog's permission list: reads each one's state, opens the guide of the first
 * one still off, and says when all are on.
 */
public class PermissionController {
    public final PermissionListAdapter adapter;
    public final Fragment host;
    public final Runnable onAllOpen;
    /** The permission whose guide was opened last. */
    public AutoPermission permission;

    public PermissionController(PermissionListAdapter adapter, Fragment host, Runnable onAllOpen) {
        this.adapter = adapter;
        this.host = host;
        this.onAllOpen = onAllOpen;
    }

    /** Records what the user said about a permission that no API reports (see PermissionStateChecker.PREFS). */
    public static void setPermissionState(int type, boolean granted) {
        Context context = RomPermissionManager.getInstance().appContext;
        if (context != null) {
            context.getSharedPreferences(PermissionStateChecker.PREFS, Context.MODE_PRIVATE).edit()
                    .putBoolean("permission_state_" + type, granted).apply();
        }
    }

    /** Reads every state again; runs onAllOpen when none is left, else onPending. */
    public void checkPermissions(List<AutoPermission> list, Runnable onPending) {
        if (list == null) return;
        Context context = host.getContext();
        if (context == null) return;
        boolean allOpen = true;
        for (AutoPermission p : list) {
            int state = PermissionStateChecker.getPermissionState(context, p.permissionType, 1);
            p.openState = state == PermissionStateChecker.GRANTED ? 1 : 0;
            allOpen &= p.openState == 1;
        }
        if (permission != null && permission.openState == 1) {
            permission = null;
        }
        if (allOpen) {
            onAllOpen.run();
        } else if (onPending != null) {
            onPending.run();
        }
    }

    public void refreshPermissions(List<AutoPermission> list) {
        adapter.notifyDataSetChanged();
    }

    /** Opens the guide of the first permission still off; false when there is none. */
    public boolean hasPendingPermissions(List<AutoPermission> list) {
        if (list == null) return false;
        for (AutoPermission p : list) {
            if (p.openState != 1) {
                permission = p;
                if (host.getActivity() != null) {
                    RomPermissionManager.getInstance().requestFromFragment(host, 100, p.permissionType);
                }
                return true;
            }
        }
        return false;
    }
}
