// Stand-in for the Tencent GDT (YLH) ad SDK (not served here): a reward video whose loads report no fill.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import com.qq.e.ads.LiteAbstractAD;

public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) { this.listener = listener; }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) { this(context, posId, listener); }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) { this(context, posId, listener); }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {}

    public void loadAD() { if (listener != null) noFill(listener::onError); }

    public void showAD() {}
}
