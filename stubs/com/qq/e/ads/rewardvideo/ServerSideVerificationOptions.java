// Stand-in for the Tencent GDT (YLH) ad SDK (not served here): server-side reward verification settings.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public static class Builder {
        public Builder setUserId(String userId) { return this; }
        public Builder setCustomData(String data) { return this; }
        public ServerSideVerificationOptions build() { return new ServerSideVerificationOptions(); }
    }
}
