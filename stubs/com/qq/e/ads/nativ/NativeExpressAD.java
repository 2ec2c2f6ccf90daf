// Stand-in for the Tencent GDT (YLH) ad SDK (not served here): an express ad loader whose loads report no fill.
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import java.util.List;

public class NativeExpressAD extends LiteAbstractAD {
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) { this.listener = listener; }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) { this(context, size, posId, listener); }

    public void setVideoOption(VideoOption option) {}

    /**
     * Here count is ignored and each load only posts onNoAD; the GDT SDK requests ads and can call
     * onADLoaded.
     */
    public void loadAD(int count) { if (listener != null) noFill(listener::onNoAD); }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> ads);
        void onRenderFail(NativeExpressADView view);
        void onRenderSuccess(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
        void onNoAD(AdError error);
    }
}
