// Stand-in for the Baidu Mobads ad SDK (not served here): a splash whose load fails with no ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAd extends BaiduAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) { this.listener = listener; }

    public void load() { if (listener != null) post(() -> listener.onAdFailed(NO_AD)); }

    public void show(ViewGroup container) {}
}
