// Stand-in for the Pangle (CSJ) ad SDK (not served here): an express ad (never handed out here).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import java.util.Map;

public interface TTNativeExpressAd {
    Map<String, Object> getMediaExtraInfo();
    View getExpressAdView();
    void render();
    void showInteractionExpressAd(Activity activity);
    void setCanInterruptVideoPlay(boolean can);
    void destroy();
    void setDownloadListener(TTAppDownloadListener listener);
    void setExpressInteractionListener(ExpressAdInteractionListener listener);
    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
