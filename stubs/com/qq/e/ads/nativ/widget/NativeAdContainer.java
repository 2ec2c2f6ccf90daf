// Stand-in for the Tencent GDT (YLH) ad SDK (not served here): the container a native ad is bound to.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) { super(context); }
}
