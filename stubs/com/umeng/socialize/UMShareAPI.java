// Stand-in for the umeng share SDK (not served here): sharing is not available here.
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) { return INSTANCE; }

    public void setShareConfig(UMShareConfig config) {}
}
