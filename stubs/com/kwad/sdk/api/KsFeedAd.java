// Stand-in for the Kuaishou (KS) ad SDK (not served here): a feed ad (never handed out here).
package com.kwad.sdk.api;

import java.util.Map;

public interface KsFeedAd {
    Map<String, Object> getMediaExtraInfo();
    void setVideoSoundEnable(boolean enable);
    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
        default void onDownloadTipsDialogShow() {}
        default void onDownloadTipsDialogDismiss() {}
    }
}
