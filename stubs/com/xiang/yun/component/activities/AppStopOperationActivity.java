// Stand-in for the maker's SDK com.xiang.yun (not served here): the page shown when the app's operation is stopped.
package com.xiang.yun.component.activities;

import android.app.Activity;

public class AppStopOperationActivity extends Activity {
    /** 0: never shown. */
    public static int launchState;
}
