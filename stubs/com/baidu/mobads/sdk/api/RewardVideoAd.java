// Stand-in for the Baidu Mobads ad SDK (not served here): a reward video whose load fails with no ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends BaiduAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) { this.listener = listener; }

    public void setAppSid(String appSid) {}
    public void setDownloadAppConfirmPolicy(int policy) {}
    public void setUserId(String userId) {}
    public void setExtraInfo(String extra) {}

    public void load() { if (listener != null) post(() -> listener.onAdFailed(NO_AD)); }

    /**
     * Shows nothing in this stub, unlike the Baidu SDK, which plays the loaded reward video.
     */
    public void show() {}

    public interface RewardVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdSkip(float playScale);
        void onAdFailed(String reason);
        void onAdLoaded();
        void onRewardVerify(boolean rewardVerify);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
    }
}
