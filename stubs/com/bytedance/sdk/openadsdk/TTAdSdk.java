// Stand-in for the Pangle (CSJ) ad SDK (not served here): init succeeds, every load reports no fill.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() { return MANAGER; }
}
