// Stand-in for the Tencent GDT (YLH) ad SDK (not served here): a native ad (never handed out here).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import java.util.List;
import java.util.Map;

public interface NativeUnifiedADData {
    boolean isAppAd();
    String getTitle();
    String getDesc();
    String getIconUrl();
    String getImgUrl();
    List<String> getImgList();
    int getAdPatternType();
    AppMiitInfo getAppMiitInfo();
    int getECPM();
    String getECPMLevel();
    Map<String, Object> getExtraInfo();
    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews);
    void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener);
    void setNativeAdEventListener(NativeADEventListener listener);
    void sendWinNotification(int price);
    void sendLossNotification(int price, int reason, String winner);
    void resume();
    void destroy();

    interface AppMiitInfo {
        String getAppName();
        String getVersionName();
        String getAuthorName();
        String getPrivacyAgreement();
        String getPermissionsUrl();
    }
}
