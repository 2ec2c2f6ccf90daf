// Stand-in for the Kuaishou (KS) ad SDK (not served here): an interstitial ad (never handed out here).
package com.kwad.sdk.api;

import java.util.Map;

public interface KsInterstitialAd {
    Map<String, Object> getMediaExtraInfo();
    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedAd();
    }
}
