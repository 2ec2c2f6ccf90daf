// Stand-in for the Tencent GDT (YLH) ad SDK (not served here): a native ad loader whose loads report no fill.
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.ads.LiteAbstractAD;

public class NativeUnifiedAD extends LiteAbstractAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) { this.listener = listener; }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) { this(context, posId, listener); }

    public void loadData(int count) { if (listener != null) noFill(listener::onNoAD); }
}
