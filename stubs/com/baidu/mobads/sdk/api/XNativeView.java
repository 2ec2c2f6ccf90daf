// Stand-in for the Baidu Mobads ad SDK (not served here): the view a native video ad plays in; plays nothing.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    public XNativeView(Context context) { super(context); }

    public void setShowProgress(boolean show) {}
    public void setProgressBarColor(int color) {}
    public void setProgressBackgroundColor(int color) {}
    public void setProgressHeightInDp(int dp) {}
    public void setNativeItem(NativeResponse item) {}
    public void render() {}
}
