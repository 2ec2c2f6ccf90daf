// Stand-in for the imusic accessibility-fix library (not served here): the manual fix, which opens the app's settings page for the user.
package com.imusic.ringshow.accessibilitysuper.cmshow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import unnamed.CallbackBase;

public class PermissionManualFixController extends CallbackBase {
    @Override
    public void start(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
