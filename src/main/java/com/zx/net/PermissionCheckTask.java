/*
 * Resolves the SDK's authorization state for a caller. If the platform still needs a dialog, a
 * dialog task with the activity is posted to the platform handler and run returns. Otherwise the
 * result is reported as authorized or unauthorized through a wrapper around the callback.
 * Exceptions are only reported, so in that case the callback hears nothing.
 */
package com.zx.net;

import android.app.Activity;
import android.os.Handler;

import com.zx.sdk.api.PermissionCallback;

import unnamed.StringDecoder;

public class PermissionCheckTask implements Runnable {

    public final PermissionCallback callback;
    public final Activity activity;

    public PermissionCheckTask(Sdk sdkHolder, PermissionCallback permissionCallback, Activity pActivity) {
        callback = permissionCallback;
        activity = pActivity;
    }

    @Override
    public void run() {
        try {
            PermissionCallbackWrapper callbackWrapper = new PermissionCallbackWrapper(callback);
            Handler handler = Platform.handler;
            Platform platformHolder = Platform.Holder.instance;
            if(platformHolder.needsDialog()) {
                // The dialog task is posted to Platform.handler rather than run on this thread.
                // The return skips the direct callbacks below.
                PermissionDialogTask dialogTask = new PermissionDialogTask(platformHolder, activity, callbackWrapper);
                handler.post(dialogTask);
                return;
            }
            boolean authorized = platformHolder.isAuthorized();
            if(authorized) {
                callbackWrapper.onAuthorized();
                return;
            }
            callbackWrapper.onUnauthorized();
        } catch (Throwable e) {
            ErrorReporter.report(e, LogBuilder.create(StringDecoder.decode("")));
        }
    }

}
