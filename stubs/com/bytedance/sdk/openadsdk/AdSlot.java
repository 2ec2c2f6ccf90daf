// Stand-in for the Pangle (CSJ) ad SDK (not served here): an ad request's settings.
package com.bytedance.sdk.openadsdk;

/**
 * Each setter ignores its argument and build() gives an empty slot, whereas the Pangle builder
 * keeps the settings.
 */
public class AdSlot {
    public static final int TYPE_DRAW_FEED = 9;

    public static class Builder {
        public Builder setCodeId(String codeId) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }
        public Builder setNativeAdType(int type) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        public Builder supportRenderControl() { return this; }
        public Builder withBid(String bid) { return this; }
        public Builder setPrimeRit(String rit) { return this; }
        public Builder setAdloadSeq(int seq) { return this; }
        public AdSlot build() { return new AdSlot(); }
    }
}
