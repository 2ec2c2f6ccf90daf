/*
 * Lists the permissions with their open or closed state and walks the user through the system
 * pages that turn them on. onResume reads every state again from PermissionStateChecker and, when
 * automatic repair is on, calls startRepair, which opens the page of the first closed permission.
 * Coming back from that page refreshes the states, and a later startRepair call opens the next
 * closed one. When none is left, the host activity finishes with RESULT_OK.
 */
package com.test.rommatch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.rommatch.adapters.PermissionListAdapter;
import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ExtraKeys;
import unnamed.PermissionStateChecker;
import unnamed.RomPermissionManager;

/** The permissions to fix, each with its state; repair opens the system page of each one still closed, in turn. */
public class PermissionListFragment extends Fragment {
    public static final String TAG = "PermissionListFragment";
    public static final String ARG_PERMISSION_TYPE = "permission_type";
    public static final String ARG_PERMISSIONS = "permissions";
    private static final int REQUEST_REPAIR = 1001;

    public ArrayList<AutoPermission> permissions = new ArrayList<>();
    public PermissionListAdapter adapter;
    public boolean autoRepairOnStart;
    public boolean stateRestored;
    public boolean repairRequested;
    public boolean repairTaskStarted;
    public boolean requesting;
    /** The steps of the automatic fix done so far. */
    public int repairStep;
    public final RepairTask repairTask = new RepairTask();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A parcelable list in the arguments takes precedence; a single permission type is
            // used only when there is no list, and type 0 adds nothing.
            ArrayList<AutoPermission> list = args.getParcelableArrayList(ARG_PERMISSIONS);
            if (list != null) {
                permissions.addAll(list);
            } else if (args.getInt(ARG_PERMISSION_TYPE) != 0) {
                permissions.add(new AutoPermission(args.getInt(ARG_PERMISSION_TYPE)));
            }
            // The repair starts by itself only when the arguments set KEY_SHOW_SKIP_BUTTON to
            // false; when the key is missing it defaults to true, so nothing starts.
            autoRepairOnStart = !args.getBoolean(ExtraKeys.KEY_SHOW_SKIP_BUTTON, true);
        }
        adapter = new PermissionListAdapter(permissions, true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshStates();
        // repairRequested limits the automatic start to one time: later resumes, such as returning
        // from a settings page, only refresh the states.
        if (autoRepairOnStart && !repairRequested) {
            startRepair();
        }
    }

    private void refreshStates() {
        for (AutoPermission permission : permissions) {
            // openState becomes 1 only for a GRANTED answer and 0 for anything else; the whole
            // list is then redrawn.
            permission.openState = PermissionStateChecker.getPermissionState(requireContext(), permission.permissionType, 2) == PermissionStateChecker.GRANTED ? 1 : 0;
        }
        adapter.notifyDataSetChanged();
    }

    /** Opens the page of the next permission that is still closed; finishes with OK once all are open. */
    public void startRepair() {
        repairRequested = true;
        repairTaskStarted = true;
        for (AutoPermission permission : permissions) {
            // Only the first permission that is not open is handled; the method returns after
            // opening its page, so only one page is open at a time.
            if (permission.openState != 1) {
                Intent intent = RomPermissionManager.getInstance().findIntentByCode(permission.permissionType);
                if (intent == null) {
                    intent = RomPermissionManager.getInstance().buildSettingsIntent();
                }
                requesting = true;
                try {
                    startActivityForResult(intent, REQUEST_REPAIR);
                } catch (Exception e) {
                    // If the page cannot be started, requesting is cleared so that
                    // onActivityResult ignores any result for this request code, and the method
                    // still returns.
                    requesting = false;
                }
                return;
            }
        }
        // Reached only when every permission is open, an empty list included, and it closes the
        // host at once with OK.
        repairTaskStarted = false;
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    /** Called when the permission request of the list has come back. */
    public void onRequestFinished() {
        requesting = false;
        if (isAdded()) refreshStates();
    }

    public void stopRepairTask() {
        repairTaskStarted = false;
        requesting = false;
    }

    /** Ends the check: closes the page with OK when all permissions are open. */
    public void finishCheck(boolean allGranted) {
        stopRepairTask();
        finishWithResult(allGranted);
    }

    public void finishWithResult(boolean ok) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    /** The state of each permission in the running automatic fix (1 open, 0 closed, 2 in progress). */
    public static final class RepairTask {
        /**
         * Keys are permission types and values are the state codes above; updating a type replaces
         * its earlier state.
         */
        public final Map<Integer, Integer> states = new HashMap<>();

        public void updateState(int permissionType, int state) {
            states.put(permissionType, state);
        }

        public void release() {
            states.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not read: whether the user turned the permission on is found out only
        // by refreshStates.
        if (requestCode == REQUEST_REPAIR && requesting) {
            requesting = false;
            refreshStates();
        }
    }
}
