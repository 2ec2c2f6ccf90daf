// Stand-in for the Pangle (CSJ) ad SDK (not served here): hands out a TTAdNative that fills nothing.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) { return new TTAdNative(); }

    public String getBiddingToken(AdSlot slot, boolean express, int adType) { return ""; }
}
