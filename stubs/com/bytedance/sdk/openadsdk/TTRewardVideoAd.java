// Stand-in for the Pangle (CSJ) ad SDK (not served here): a reward video ad (never handed out here).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import java.util.Map;

public interface TTRewardVideoAd {
    Map<String, Object> getMediaExtraInfo();
    long getExpirationTimestamp();
    void setDownloadListener(TTAppDownloadListener listener);
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onSkippedVideo();
        default void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {}
        default void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {}
    }
}
