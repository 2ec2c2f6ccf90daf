/*
 * Shows a three-button dialog on the given activity and routes each button to a result. Confirm
 * and cancel close the dialog and report authorized or unauthorized to the callback. The third
 * button closes it, logs a message and starts an activity for a fixed URI. Each click is then
 * reported to the Sensors Analytics helper. Any failure while building or showing the dialog goes
 * to ErrorReporter instead of propagating. As a Runnable it runs wherever it is posted, and
 * showing the dialog requires the UI thread.
 */
package com.zx.net;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zx.sdk.api.PermissionCallback;

import unnamed.StringDecoder;

public class PermissionDialogTask implements Runnable {
    public final Activity activity;

    public final PermissionCallback callback;

    public PermissionDialogTask(Platform platform, Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ActionDialog dialog = new ActionDialog(this.activity);
            dialog.confirmListener = new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Dismissing first means the callback runs with the dialog already closed.
                    dialog.dismiss();
                    callback.onAuthorized();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
            dialog.cancelListener = new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dialog.dismiss();
                    callback.onUnauthorized();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
            dialog.copyListener = new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dialog.dismiss();
                    Logger2.logInfo(StringDecoder.decode(""));
                    Uri uri = Uri.parse(StringDecoder.decode(""));
                    Intent intent = new Intent(StringDecoder.decode(""),
                            uri);
                    activity.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
            dialog.show();
        } catch (Throwable bug) {
            // Only failures during setup and show are caught here; exceptions thrown later inside
            // the click handlers are not.
            ErrorReporter.report(bug, LogBuilder.create(StringDecoder.decode("")));
        }
    }
}
