// Stand-in for the Tencent GDT (YLH) ad SDK (not served here): video settings of an ad.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) { return this; }
        public Builder setAutoPlayMuted(boolean muted) { return this; }
        public Builder setDetailPageMuted(boolean muted) { return this; }
        public VideoOption build() { return new VideoOption(); }
    }
}
