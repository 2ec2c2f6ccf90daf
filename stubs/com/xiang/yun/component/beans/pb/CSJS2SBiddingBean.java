// Stand-in for the maker's SDK com.xiang.yun (not served here): the CSJS2SBiddingBean messages of the SDK's server protocol, as plain
// beans with builders (no wire format: no ad-bidding server is reached here).
package com.xiang.yun.component.beans.pb;

public final class CSJS2SBiddingBean {
    public static final class Req {
        private static final Req DEFAULT = new Req();
        private String token = "";
        private java.util.List<String> adsLots = new java.util.ArrayList<>();

        public static Req getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new Req()); }
        public String getToken() { return token; }
        public java.util.List<String> getAdsLotsList() { return adsLots; }

        public static final class Builder {
            private final Req m;

            Builder(Req m) { this.m = m; }
            public Req build() { return m; }
            public Builder setToken(String v) { m.token = v; return this; }
            public Builder addAdsLots(String v) { m.adsLots.add(v); return this; }
        }
    }

    public static final class Resp {
        private static final Resp DEFAULT = new Resp();

        public static Resp getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new Resp()); }

        public static final class Builder {
            private final Resp m;

            Builder(Resp m) { this.m = m; }
            public Resp build() { return m; }
        }
    }

    private CSJS2SBiddingBean() {
    }
}
