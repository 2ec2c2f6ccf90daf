// Stand-in for the Tencent GDT (YLH) ad SDK (not served here): a splash ad whose fetch reports no fill.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import com.qq.e.ads.LiteAbstractAD;

public class SplashAD extends LiteAbstractAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout) { this.listener = listener; }

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout, String token) { this(context, posId, listener, timeout); }

    public void fetchAdOnly() { if (listener != null) noFill(listener::onNoAD); }

    public void showAd(ViewGroup container) {}
}
