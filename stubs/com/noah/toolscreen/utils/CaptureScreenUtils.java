// Stand-in for the noah tool-screen library (not served here): no ads are enabled or visible.
package com.noah.toolscreen.utils;

import android.content.Context;

public class CaptureScreenUtils {
    public static boolean adEnabled = false;
    public static boolean visibleAd = false;

    public static void setup(Context context) {}
}
