/*
 * Shows a dialog that offers to open permissions and logs a tracking event when its buttons are
 * tapped. Callers go through the static show, which builds the dialog, stores the runnable and
 * turns off cancelling. Close and give-up only log and dismiss. The open button sets
 * PermissionListActivity.sInitialized, asks RomPermissionManager to request permissions, then
 * dismisses without waiting for the result.
 */
package com.test.rommatch.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.eltaria.callmodule.ui.dialog.BaseDialog;
import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;

import unnamed.DeviceInfoHelper;
import unnamed.Preconditions;
import unnamed.RomPermissionManager;
import unnamed.RomUtils2;
import unnamed.SharedPrefsReader;
import unnamed.StringDecoder;

public class PermissionRetainDialog extends BaseDialog {
    /**
     * Callback run by onAllPermissionsOpen just before dismissal. It may be null, in which case
     * only the dismiss happens.
     */
    private Runnable runnable;

    /**
     * An instance built through this constructor has no runnable until setRunnable is called.
     */
    public PermissionRetainDialog() {
    }

    private void onAllPermissionsOpen() {
        if (runnable != null) {
            runnable.run();
        }
        dismiss();
    }

    public PermissionRetainDialog(FragmentActivity context) {
        super(context);
    }

    public static void show(FragmentActivity context, Runnable runnable) {
        PermissionRetainDialog dialog = new PermissionRetainDialog(context);
        dialog.setRunnable(runnable);
        // Set before showing, so the user has to leave through one of the three buttons.
        dialog.setCancelable(false);
        dialog.show(StringDecoder.decode(""));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_permission_retain;
    }

    @Override
    public void init(View view) {
        // Registers the three buttons with the base class, whose clicks then arrive in
        // onClick(int) by view id.
        setOnClickListener(R.id.close_iv);
        setOnClickListener(R.id.open);
        setOnClickListener(R.id.giveup);
    }

    private void trackCSAppDialogClick(String id) {
        // Every click event is logged with the fixed number 15 next to the given id.
        DeviceInfoHelper.trackEventStrIntStr(StringDecoder.decode(""), 15, id);
    }

    @Override
    public void onClick(int viewId) {
        if (viewId == R.id.close_iv || viewId == R.id.giveup) {
            trackCSAppDialogClick(StringDecoder.decode(""));
            trackCSAppDialogClick(StringDecoder.decode(""));
            dismiss();
        } else if (viewId == R.id.open) {
            trackCSAppDialogClick(StringDecoder.decode(""));
            // Below the count threshold the flag follows the manager's check result
            if (SharedPrefsReader.getCount() >= 2) {
                PermissionListActivity.sInitialized = true;
            } else if (Preconditions.check(RomPermissionManager.getInstance().appContext)) {
                PermissionListActivity.sInitialized = true;
            } else {
                PermissionListActivity.sInitialized = false;
            }
            // Uses request code 100. The last argument is false on ROMs where RomUtils2.isRomD
            // returns true.
            RomPermissionManager.getInstance().requestPermissions(getActivity(), 100, true, !RomUtils2.isRomD());
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Sets a width of 310dp converted to pixels and a height of -2, the WRAP_CONTENT layout
        // constant, before the base onResume runs.
        setSize(DeviceInfoHelper.dpToPx(310), -2);
        super.onResume();
    }

    public Runnable getRunnable() {
        return runnable;
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}
