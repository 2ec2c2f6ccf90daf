// Stand-in for the Pangle (CSJ) ad SDK (not served here): a splash ad (never handed out here).
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;
import java.util.Map;

public interface CSJSplashAd {
    Map<String, Object> getMediaExtraInfo();
    int getInteractionType();
    View getSplashView();
    int[] getSplashClickEyeSizeToDp();
    void showSplashView(ViewGroup container);
    void showSplashClickEyeView(ViewGroup container);
    void setDownloadListener(TTAppDownloadListener listener);
    void setSplashAdListener(SplashAdListener listener);
    void setSplashClickEyeListener(SplashClickEyeListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);
        void onSplashClickEyeClick();
        void onSplashClickEyeClose();
    }
}
