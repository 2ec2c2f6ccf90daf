// Stand-in for the Kuaishou (KS) ad SDK (not served here): a reward video ad (never handed out here).
package com.kwad.sdk.api;

import android.app.Activity;
import java.util.Map;

public interface KsRewardVideoAd {
    Map<String, Object> getMediaExtraInfo();
    boolean isAdEnable();
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoSkipToEnd(long playDuration);
        void onVideoPlayStart();
        void onRewardVerify();
        default void onExtraRewardVerify(int extraRewardType) {}
        default void onRewardStepVerify(int taskType, int currentTaskStatus) {}
    }
}
