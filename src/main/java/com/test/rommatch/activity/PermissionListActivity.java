/*
 * Hosts three fragments (list, tips and process) in one container and switches between them by
 * showing one and hiding the other two. onCreate reads either a parcelable AutoPermission list or,
 * when none is given, an int permission type, and passes it with the skip-button flag to the list
 * fragment. Fragments restored by the FragmentManager are reused instead of being added again.
 * updatePermissionState pushes a new open state for one permission type into the process fragment
 * while it is visible. Every close sets ServiceRegistry2.instance.listFinished and re-enables
 * RomPermissionManager.
 */
package com.test.rommatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.fragment.PermissionListFragment;
import com.test.rommatch.fragment.PermissionProcessFragment;
import com.test.rommatch.fragment.PermissionTipsFragment;

import java.util.ArrayList;

import unnamed.DeviceInfoHelper;
import unnamed.ExtraKeys;
import unnamed.RomGuideToast;
import unnamed.RomPermissionManager;
import unnamed.ServiceRegistry2;
import unnamed.StringDecoder;

public class PermissionListActivity extends AppCompatActivity {
    /**
     * Intent extra keys; when the list extra is present, the type extra is not read.
     */
    public static final String KEY_PERMISSIONS = StringDecoder.decode("");
    public static final String KEY_PERMISSION_TYPE = StringDecoder.decode("");
    public static boolean sInitialized = false;
    /**
     * Static, so it is shared by every instance; true after onRestart and onResume, false after
     * onPause.
     */
    public static boolean sVisible = true;
    public ArrayList<AutoPermission> permissions = new ArrayList<>();
    /**
     * 0 means no type was given; any other value selects the type-based list fragment.
     */
    public int permissionType = 0;
    public PermissionListFragment listFragment;
    public PermissionTipsFragment tipsFragment;
    public PermissionProcessFragment processFragment;
    public boolean showSkipButton;
    public boolean fromSettings;

    @Override // android.app.Activity
    public void finish() {
        // Runs on every close path, including back press.
        ServiceRegistry2.instance.listFinished = true;
        RomPermissionManager.setEnabled(true);
        super.finish();
    }

    public void showProcessFragment() {
        // commitAllowingStateLoss lets the switch commit even after onSaveInstanceState, at the
        // risk of the change being lost on restore.
        getSupportFragmentManager().beginTransaction().hide(this.listFragment).hide(this.tipsFragment).show(this.processFragment).commitAllowingStateLoss();
    }

    /**
     * i is a permission type and i2 its new open state. Only the first matching item is updated,
     * and nothing happens while the process fragment is missing or hidden. For item types [3, 5],
     * calling (5, 1) sets index 1 to 1, redraws that row and refreshes the progress view.
     */
    public void updatePermissionState(int i, int i2) {
        PermissionProcessFragment permissionProcessFragment = this.processFragment;
        if (permissionProcessFragment == null || !permissionProcessFragment.isVisible()) {
            return;
        }
        for (int i3 = 0; i3 < permissionProcessFragment.permissions.size(); i3++) {
            AutoPermission autoPermission = permissionProcessFragment.permissions.get(i3);
            if (autoPermission.permissionType == i) {
                autoPermission.openState = i2;
                permissionProcessFragment.adapter.notifyItemChanged(i3);
                permissionProcessFragment.updateProgressView();
                return;
            }
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(ExtraKeys.KEY_SHOW_SKIP_BUTTON, false);
        // -1 is RESULT_OK; the caller gets the skip-button flag forced to false.
        setResult(-1, intent);
        finish();
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_permission_list);
        RomPermissionManager.getInstance();
        if (RomPermissionManager.appContext == null) {
            // The activity becomes the manager's context only when none has been set yet.
            RomPermissionManager.appContext = this;
        }
        this.fromSettings = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        // A supplied list takes priority; in that case permissionType stays 0.
        ArrayList<AutoPermission> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra(KEY_PERMISSIONS);
        if (parcelableArrayListExtra != null) {
            this.permissions.clear();
            this.permissions.addAll(parcelableArrayListExtra);
        } else {
            this.permissionType = getIntent().getIntExtra(KEY_PERMISSION_TYPE, 0);
        }
        // Defaults to showing the skip button when the extra is missing.
        boolean booleanExtra = getIntent().getBooleanExtra(ExtraKeys.KEY_SHOW_SKIP_BUTTON, true);
        this.showSkipButton = booleanExtra;
        // After process recreation the FragmentManager has already restored the fragments; picking
        // them up by type keeps them from being added twice.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof PermissionListFragment) {
                this.listFragment = (PermissionListFragment) restored;
            } else if (restored instanceof PermissionTipsFragment) {
                this.tipsFragment = (PermissionTipsFragment) restored;
            } else if (restored instanceof PermissionProcessFragment) {
                this.processFragment = (PermissionProcessFragment) restored;
            }
        }
        // New fragments are created and added only when no list fragment was restored.
        if (this.listFragment == null) {
            int i = this.permissionType;
            if (i != 0) {
                PermissionListFragment fragment = new PermissionListFragment();
                Bundle args = new Bundle();
                args.putBoolean(ExtraKeys.KEY_SHOW_SKIP_BUTTON, booleanExtra);
                args.putInt(PermissionListFragment.ARG_PERMISSION_TYPE, i);
                fragment.setArguments(args);
                this.listFragment = fragment;
            } else {
                ArrayList<AutoPermission> list = this.permissions;
                PermissionListFragment fragment = new PermissionListFragment();
                Bundle args = new Bundle();
                if (list != null) {
                    args.putParcelableArrayList(PermissionListFragment.ARG_PERMISSIONS, list);
                }
                args.putBoolean(ExtraKeys.KEY_SHOW_SKIP_BUTTON, booleanExtra);
                fragment.setArguments(args);
                this.listFragment = fragment;
            }
            PermissionTipsFragment tips = new PermissionTipsFragment();
            Bundle tipsArgs = new Bundle();
            tipsArgs.putString(PermissionTipsFragment.argKeyOne, null);
            tipsArgs.putString(PermissionTipsFragment.argKeyTwo, null);
            tips.setArguments(tipsArgs);
            this.tipsFragment = tips;
            PermissionProcessFragment process = new PermissionProcessFragment();
            Bundle processArgs = new Bundle();
            processArgs.putString(PermissionProcessFragment.argKeyFirst, null);
            processArgs.putString(PermissionProcessFragment.argKeySecond, null);
            process.setArguments(processArgs);
            this.processFragment = process;
            // All three fragments share content_layout; only the list is visible at first.
            FragmentTransaction add = getSupportFragmentManager().beginTransaction().add(R.id.content_layout, this.listFragment).add(R.id.content_layout, this.tipsFragment).add(R.id.content_layout, this.processFragment);
            add.show(this.listFragment).hide(this.processFragment).hide(this.tipsFragment);
            add.commitAllowingStateLoss();
        }
        // Reports an analytics event each time the activity is created.
        DeviceInfoHelper.trackEvent2Str(StringDecoder.decode(""), "");
    }

    @Override // androidx.appcompat.app.AppCompatActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // android.app.Activity
    public void onPause() {
        sVisible = false;
        super.onPause();
        getClass().getSimpleName();
        StringDecoder.decode("");
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onRestart() {
        sVisible = true;
        super.onRestart();
    }

    @Override // android.app.Activity
    public void onRestoreInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        super.onRestoreInstanceState(bundle, persistableBundle);
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onResume() {
        sVisible = true;
        super.onResume();
        getClass().getSimpleName();
        StringDecoder.decode("");
        // Stops the guide toast whenever this screen comes back to the foreground.
        RomGuideToast.stop();
    }

    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    public void showListFragment() {
        // Reverses showProcessFragment by showing the list and hiding the other two.
        getSupportFragmentManager().beginTransaction().show(this.listFragment).hide(this.tipsFragment).hide(this.processFragment).commitAllowingStateLoss();
    }

    @Override // android.app.Activity
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
    }
}
