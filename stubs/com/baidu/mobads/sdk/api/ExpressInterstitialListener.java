// Stand-in for the Baidu Mobads ad SDK (not served here): interstitial callbacks.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();
    void onADExposed();
    void onADExposureFailed();
    void onAdClick();
    void onAdClose();
    void onLpClosed();
    void onNoAd(int code, String msg);
    void onAdFailed(int code, String msg);
    void onVideoDownloadSuccess();
    void onVideoDownloadFailed();
    void onAdCacheSuccess();
    void onAdCacheFailed();
}
