// Stand-in for the Kuaishou (KS) ad SDK (not served here): a draw ad (never handed out here).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import java.util.Map;

public interface KsDrawAd {
    Map<String, Object> getMediaExtraInfo();
    View getDrawView(Context context);
    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onVideoPlayStart();
        void onVideoPlayPause();
        void onVideoPlayResume();
        void onVideoPlayEnd();
        void onVideoPlayError();
    }
}
