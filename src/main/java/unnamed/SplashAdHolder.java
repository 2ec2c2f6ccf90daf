package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/** A CSJ splash ad moving into its click-eye window, with the handler that placed it. */
public final class SplashAdHolder implements SplashAdManager.Callback2 {
    public final SplashAdProvider.SplashClickEyeHandler callback;
    public final CSJSplashAd splashAd;

    public SplashAdHolder(SplashAdProvider.SplashClickEyeHandler callback, CSJSplashAd splashAd) {
        this.callback = callback;
        this.splashAd = splashAd;
    }
}
