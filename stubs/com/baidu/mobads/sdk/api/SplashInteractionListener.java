// Stand-in for the Baidu Mobads ad SDK (not served here): splash callbacks.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();
    void onAdFailed(String reason);
    void onAdPresent();
    void onAdDismissed();
    void onAdClick();
    void onAdCacheSuccess();
    void onAdCacheFailed();
    void onLpClosed();
}
