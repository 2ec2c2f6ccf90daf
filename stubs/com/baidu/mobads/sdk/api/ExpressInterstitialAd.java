// Stand-in for the Baidu Mobads ad SDK (not served here): an interstitial whose load reports no ad.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends BaiduAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {}

    public void setLoadListener(ExpressInterstitialListener listener) { this.listener = listener; }

    public void load() {
        ExpressInterstitialListener l = listener;
        if (l != null) post(() -> l.onNoAd(0, NO_AD));
    }

    public boolean isReady() { return false; }

    public void show(Activity activity) {}
}
