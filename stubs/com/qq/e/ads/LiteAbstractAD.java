// Stand-in for the Tencent GDT (YLH) ad SDK (not served here): the base of GDT ads: a load reports no fill on the main thread, nothing is shown.
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.util.AdError;
import java.util.Collections;
import java.util.Map;

public abstract class LiteAbstractAD {
    static final int NO_AD = 5004;

    protected static void noFill(java.util.function.Consumer<AdError> report) {
        new Handler(Looper.getMainLooper()).post(() -> report.accept(new AdError(NO_AD, "no ad")));
    }

    public int getECPM() { return -1; }

    public String getECPMLevel() { return null; }

    public Map<String, Object> getExtraInfo() { return Collections.emptyMap(); }

    public void sendWinNotification(int price) {}

    public void sendLossNotification(int price, int reason, String winner) {}

    public void destroy() {}
}
