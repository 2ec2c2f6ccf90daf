// Stand-in for the Pangle (CSJ) ad SDK (not served here): a full-screen video ad (never handed out here).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import java.util.Map;

public interface TTFullScreenVideoAd {
    Map<String, Object> getMediaExtraInfo();
    void setDownloadListener(TTAppDownloadListener listener);
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);
    void showFullScreenVideoAd(Activity activity);
    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }
}
