// Stand-in for the Kuaishou (KS) ad SDK (not served here): every load reports no fill on the main thread.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;
import java.util.List;

public class KsLoadManager {
    /**
     * Every load in this stub posts onError with one fixed code to the main looper and never asks
     * for ads, while the Kuaishou SDK requests them and can call the matching load callback.
     */
    private static void noFill(ErrorListener l) {
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onError(40003, "no ad"));
    }

    public String getBidRequestToken(KsScene scene) { return ""; }

    public void loadNativeAd(KsScene scene, NativeAdListener l) { noFill(l); }
    public void loadFeedAd(KsScene scene, FeedAdListener l) { noFill(l); }
    public void loadConfigFeedAd(KsScene scene, FeedAdListener l) { noFill(l); }
    public void loadDrawAd(KsScene scene, DrawAdListener l) { noFill(l); }
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) { noFill(l); }
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) { noFill(l); }
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) { noFill(l); }
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) { noFill(l); }

    public interface ErrorListener { void onError(int code, String msg); }

    public interface NativeAdListener extends ErrorListener { void onNativeAdLoad(List<KsNativeAd> ads); }

    public interface FeedAdListener extends ErrorListener { void onFeedAdLoad(List<KsFeedAd> ads); }

    public interface DrawAdListener extends ErrorListener { void onDrawAdLoad(List<KsDrawAd> ads); }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
        default void onRewardVideoResult(List<KsRewardVideoAd> ads) {}
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
        default void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads) {}
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
        default void onRequestResult(int count) {}
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
        default void onRequestResult(int count) {}
    }
}
