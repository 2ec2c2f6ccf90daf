// Stand-in for the Kuaishou (KS) ad SDK (not served here): a splash ad (never handed out here).
package com.kwad.sdk.api;

import java.util.Map;

public interface KsSplashScreenAd {
    Map<String, Object> getMediaExtraInfo();

    interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowError(int code, String extra);
        void onAdShowEnd();
        void onAdShowStart();
        void onSkippedAd();
        default void onDownloadTipsDialogShow() {}
        default void onDownloadTipsDialogDismiss() {}
        default void onDownloadTipsDialogCancel() {}
    }
}
