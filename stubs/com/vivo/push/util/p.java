// Stand-in for the vivo push SDK's internal logger (not served here): logs to logcat.
package com.vivo.push.util;

import android.util.Log;

public class p {
    public static void a(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
}
