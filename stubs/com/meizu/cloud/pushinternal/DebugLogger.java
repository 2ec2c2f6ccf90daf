// Stand-in for the meizu push SDK's logger (not served here): logs to logcat.
package com.meizu.cloud.pushinternal;

import android.util.Log;

public class DebugLogger {
    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
