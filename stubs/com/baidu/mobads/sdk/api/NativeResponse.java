// Stand-in for the Baidu Mobads ad SDK (not served here): a native ad (never handed out here).
package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.HashMap;
import java.util.List;

public interface NativeResponse {
    String getTitle();
    String getDesc();
    String getBrandName();
    String getIconUrl();
    String getImageUrl();
    List<String> getMultiPicUrls();
    String getBaiduLogoUrl();
    String getVideoUrl();
    int getDuration();
    int getAdActionType();
    int getStyleType();
    String getECPMLevel();
    void biddingSuccess(String price);
    void biddingFail(String price, HashMap<String, Object> info);
    void recordImpression(View view);
    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onADExposed();
        void onADExposureFailed(int reason);
        void onADStatusChanged();
        void onAdClick();
        void onAdUnionClick();
    }
}
