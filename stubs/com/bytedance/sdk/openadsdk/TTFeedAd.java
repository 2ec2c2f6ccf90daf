// Stand-in for the Pangle (CSJ) ad SDK (not served here): a feed ad (never handed out here).
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
