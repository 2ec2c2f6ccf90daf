// Stand-in for the Pangle (CSJ) ad SDK (not served here): each load reports no fill on the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import java.util.List;

/**
 * Every load ignores the slot and posts a no-fill onError to the main thread, while the Pangle SDK
 * requests ads and can pass them to the load callbacks.
 */
public class TTAdNative {
    static final int NO_AD = 20001;
    static final String NO_AD_MSG = "no ad";

    private static void noFill(CommonListener l) {
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onError(NO_AD, NO_AD_MSG));
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener l) { noFill(l); }
    public void loadNativeAd(AdSlot slot, NativeAdListener l) { noFill(l); }
    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener l) { noFill(l); }
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) { noFill(l); }
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) { noFill(l); }
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) { noFill(l); }
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener l) { noFill(l); }
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) { noFill(l); }
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) { noFill(l); }

    /**
     * The timeout is ignored and only onSplashLoadFail fires; the Pangle SDK can also report load
     * and render success.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeout) {
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MSG)));
    }

    public interface CommonListener { void onError(int code, String message); }

    public interface FeedAdListener extends CommonListener { void onFeedAdLoad(List<TTFeedAd> ads); }

    public interface NativeAdListener extends CommonListener { void onNativeAdLoad(List<TTNativeAd> ads); }

    public interface DrawFeedAdListener extends CommonListener { void onDrawFeedAdLoad(List<TTDrawFeedAd> ads); }

    public interface NativeExpressAdListener extends CommonListener { void onNativeExpressAdLoad(List<TTNativeExpressAd> ads); }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        default void onRewardVideoCached() {}
        default void onRewardVideoCached(TTRewardVideoAd ad) {}
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        default void onFullScreenVideoCached() {}
        default void onFullScreenVideoCached(TTFullScreenVideoAd ad) {}
    }

    public interface CSJSplashAdListener {
        default void onSplashLoadSuccess() {}
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
