// Stand-in for the Baidu Mobads ad SDK (not served here): a full-screen video whose load fails with no ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends BaiduAd {
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) { this.listener = listener; }

    public void load() { if (listener != null) post(() -> listener.onAdFailed(NO_AD)); }

    public void show() {}

    public interface FullScreenVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float progress);
        void onAdSkip(float progress);
        void onAdLoaded();
        void onAdFailed(String reason);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
    }
}
