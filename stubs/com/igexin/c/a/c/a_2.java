// Stand-in for the getui push SDK's internal logger (not served here): logs to logcat.
package com.igexin.c.a.c;

import android.util.Log;

public class a_2 {
    public static void a(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
}
