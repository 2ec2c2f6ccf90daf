/*
 * Runs a runtime permission request behind a screen of tips and reports which permissions were
 * granted and which were denied. launch checks each permission first and answers at once when none
 * is missing; otherwise it keeps the callback in a static field and starts this activity, which
 * asks the system and passes both lists to deliver from onRequestPermissionsResult. deliver takes
 * the stored callback, clears the field and closes the page before calling it, so a callback is
 * used only once.
 */
package com.telravik.tool.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Shows why permissions are needed, asks the system for them and reports which were granted. */
public class PermissionGuideActivity extends AppCompatActivity {

    public static final String TAG = "PermissionGuideActivity";
    private static final String EXTRA_TIPS = "tips";
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 0x7e1;

    private static ResultCallback pendingCallback;

    public interface ResultCallback {
        void onResult(boolean allGranted, List<String> granted, List<String> denied);
    }

    /** Asks for the permissions not yet granted; the callback hears at once when none is missing. */
    public static void launch(Activity activity, String tips, ResultCallback callback, ArrayList<String> permissions) {
        List<String> denied = new ArrayList<>();
        List<String> granted = new ArrayList<>();
        // Example: with camera granted and location not, granted holds camera and denied holds
        // location, and the page still opens with the full list, camera included.
        split(activity, permissions, granted, denied);
        if (denied.isEmpty()) {
            if (callback != null) callback.onResult(true, granted, denied);
            return;
        }
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, PermissionGuideActivity.class)
                .putExtra(EXTRA_TIPS, tips)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, permissions));
    }

    private static void split(Context context, List<String> permissions, List<String> granted, List<String> denied) {
        for (String permission : permissions) {
            boolean ok = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permission);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tips = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        tips.setPadding(padding, padding, padding, padding);
        tips.setText(getIntent().getStringExtra(EXTRA_TIPS));
        setContentView(tips);
        ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.isEmpty()) {
            deliver(new ArrayList<>(), new ArrayList<>());
            return;
        }
        // After recreation, for example on rotation, the request made by the first instance is
        // still pending, so it is not sent a second time.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Empty result arrays mean the request was interrupted, so the states are read again from
        // the system instead.
        if (permissions.length == 0) {
            split(this, getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS), granted, denied);
        }
        for (int i = 0; i < permissions.length; i++) {
            // A missing entry in grantResults counts as denied.
            boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permissions[i]);
        }
        deliver(granted, denied);
    }

    private void deliver(List<String> granted, List<String> denied) {
        ResultCallback callback = pendingCallback;
        pendingCallback = null;
        finish();
        // allGranted is true only when denied is empty, so an empty permission list reports
        // success with two empty lists.
        if (callback != null) callback.onResult(denied.isEmpty(), granted, denied);
    }
}
