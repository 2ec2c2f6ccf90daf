// Stand-in for the Kuaishou (KS) ad SDK (not served here): a full-screen video ad (never handed out here).
package com.kwad.sdk.api;

import android.app.Activity;
import java.util.Map;

public interface KsFullScreenVideoAd {
    Map<String, Object> getMediaExtraInfo();
    int getECPM();
    boolean isAdEnable();
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);
    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedVideo();
    }
}
