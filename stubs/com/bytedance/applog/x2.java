// Stand-in for the network-type reader inside ByteDance's applog SDK (not served here): reports no network.
package com.bytedance.applog;

import android.content.Context;

public class x2 {
    public static a getNetworkType(Context context) { return a.NONE; }

    public enum a {
        NONE(0), MOBILE(1), WIFI(4);

        public final int a;

        a(int value) { a = value; }
    }
}
