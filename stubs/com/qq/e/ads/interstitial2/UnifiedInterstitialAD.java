// Stand-in for the Tencent GDT (YLH) ad SDK (not served here): an interstitial whose loads report no fill.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) { this.listener = listener; }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) { this(activity, posId, listener); }

    /**
     * Here each load only posts onNoAD; the GDT SDK requests an interstitial and can call
     * onADReceive.
     */
    public void loadAD() { if (listener != null) noFill(listener::onNoAD); }

    public void loadFullScreenAD() { loadAD(); }

    public void setVideoOption(VideoOption option) {}

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {}

    public void show(Activity activity) {}

    public void showFullScreenAD(Activity activity) {}
}
