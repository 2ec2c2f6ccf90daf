// Stand-in for the Kuaishou (KS) ad SDK's internal logger (not served here): logs to logcat.
package com.kwad.sdk.core.e;

import android.util.Log;

public class c {
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
}
