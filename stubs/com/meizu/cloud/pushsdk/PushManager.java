// Stand-in for the meizu push SDK (not served here): registering does nothing and reports no token.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {}
}
