// Stand-in for the com.ut.il native helper (not served here): does nothing; app-op modes read as default.
package com.ut.il.s;

import android.app.AppOpsManager;
import android.content.Context;

public class nt {
    public static void sk(String key) {}

    public static int avw(Context context, String op, int sdkInt) { return AppOpsManager.MODE_DEFAULT; }
}
