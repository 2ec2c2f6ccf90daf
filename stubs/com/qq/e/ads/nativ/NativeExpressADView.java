// Stand-in for the Tencent GDT (YLH) ad SDK (not served here): an express ad view (never handed out here).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import com.qq.e.comm.pi.AdData;
import java.util.Collections;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) { super(context); }

    public AdData getBoundData() { return null; }

    public Map<String, Object> getExtraInfo() { return Collections.emptyMap(); }

    public void render() {}

    public void sendWinNotification(int price) {}

    public void sendLossNotification(int price, int reason, String winner) {}

    public void destroy() {}
}
