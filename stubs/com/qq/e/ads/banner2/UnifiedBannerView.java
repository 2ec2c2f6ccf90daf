// Stand-in for the Tencent GDT (YLH) ad SDK (not served here): a banner that reports no fill and stays empty.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.qq.e.comm.util.AdError;
import java.util.Collections;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    /**
     * Here each load only posts onNoAD and the view stays empty; the GDT SDK requests a banner and
     * can call onADReceive.
     */
    public void loadAD() {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(5004, "no ad")));
    }

    public void setRefresh(int seconds) {}

    public int getECPM() { return -1; }

    public String getECPMLevel() { return null; }

    public Map<String, Object> getExtraInfo() { return Collections.emptyMap(); }

    public void sendWinNotification(int price) {}

    public void sendLossNotification(int price, int reason, String winner) {}

    public void destroy() {}
}
