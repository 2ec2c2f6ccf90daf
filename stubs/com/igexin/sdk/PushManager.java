// Stand-in for the getui push SDK (not served here): initializing does nothing and reports no client id.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() { return INSTANCE; }

    public void initialize(Context context) {}
}
