// Stand-in for the vivo push SDK (not served here): registering does nothing and reports no token.
package com.vivo.push;

import android.content.Context;
import com.vivo.push.util.VivoPushException;

public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) { return INSTANCE; }

    public void initialize() throws VivoPushException {}

    public void turnOnPush(IPushActionListener listener) {}
}
