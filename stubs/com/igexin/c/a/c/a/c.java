// Stand-in for the getui push SDK's internal log sink (not served here): logs to logcat.
package com.igexin.c.a.c.a;

import android.util.Log;

public class c {
    public void a(String msg) { Log.d("getui", String.valueOf(msg)); }
}
