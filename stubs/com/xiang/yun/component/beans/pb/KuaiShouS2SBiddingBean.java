// Stand-in for the maker's SDK com.xiang.yun (not served here): the KuaiShouS2SBiddingBean messages of the SDK's server protocol, as plain
// beans with builders (no wire format: no ad-bidding server is reached here).
package com.xiang.yun.component.beans.pb;

public final class KuaiShouS2SBiddingBean {
    public static final class AdImpInfo {
        private static final AdImpInfo DEFAULT = new AdImpInfo();
        private long posId = 0L;

        public static AdImpInfo getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new AdImpInfo()); }
        public long getPosId() { return posId; }

        public static final class Builder {
            private final AdImpInfo m;

            Builder(AdImpInfo m) { this.m = m; }
            /**
             * Returns the builder's own object, so later setter calls still change the built
             * message, unlike a protobuf-generated builder, which returns a separate immutable
             * message; each builder in this file does the same.
             */
            public AdImpInfo build() { return m; }
            public Builder setPosId(long v) { m.posId = v; return this; }
        }
    }

    public static final class Req {
        private static final Req DEFAULT = new Req();
        private String sdkToken = "";
        private java.util.List<AdImpInfo> adImpInfo = new java.util.ArrayList<>();

        public static Req getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new Req()); }
        public String getSdkToken() { return sdkToken; }
        public java.util.List<AdImpInfo> getAdImpInfoList() { return adImpInfo; }

        public static final class Builder {
            private final Req m;

            Builder(Req m) { this.m = m; }
            public Req build() { return m; }
            public Builder setSdkToken(String v) { m.sdkToken = v; return this; }
            public Builder addAdImpInfo(AdImpInfo v) { m.adImpInfo.add(v); return this; }
        }
    }

    public static final class AdBids {
        private static final AdBids DEFAULT = new AdBids();
        private long creativeId = 0L;
        private long ecpm = 0L;
        private long bidEcpm = 0L;
        private String winNoticeUrl = "";
        private String lossNoticeUrl = "";

        public static AdBids getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new AdBids()); }
        public Builder toBuilder() { return new Builder(copy()); }
        public long getCreativeId() { return creativeId; }
        public long getEcpm() { return ecpm; }
        public long getBidEcpm() { return bidEcpm; }
        public String getWinNoticeUrl() { return winNoticeUrl; }
        public String getLossNoticeUrl() { return lossNoticeUrl; }
        private AdBids copy() {
            AdBids c = new AdBids();
            c.creativeId = creativeId;
            c.ecpm = ecpm;
            c.bidEcpm = bidEcpm;
            c.winNoticeUrl = winNoticeUrl;
            c.lossNoticeUrl = lossNoticeUrl;
            return c;
        }

        public static final class Builder {
            private final AdBids m;

            Builder(AdBids m) { this.m = m; }
            public AdBids build() { return m; }
            public Builder setCreativeId(long v) { m.creativeId = v; return this; }
            public Builder setEcpm(long v) { m.ecpm = v; return this; }
            public Builder setBidEcpm(long v) { m.bidEcpm = v; return this; }
            public Builder setWinNoticeUrl(String v) { m.winNoticeUrl = v; return this; }
            public Builder setLossNoticeUrl(String v) { m.lossNoticeUrl = v; return this; }
        }
    }

    public static final class KsOriginResponse {
        private static final KsOriginResponse DEFAULT = new KsOriginResponse();
        private long result = 0L;
        private String errorMsg = "";
        private long llsid = 0L;
        private String egid = "";
        private String cookie = "";
        private String impAdInfo = "";
        private String extra = "";
        private java.util.List<AdBids> adBids = new java.util.ArrayList<>();

        public static KsOriginResponse getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new KsOriginResponse()); }
        public Builder toBuilder() { return new Builder(copy()); }
        public long getResult() { return result; }
        public String getErrorMsg() { return errorMsg; }
        public long getLlsid() { return llsid; }
        public String getEgid() { return egid; }
        public String getCookie() { return cookie; }
        public String getImpAdInfo() { return impAdInfo; }
        public String getExtra() { return extra; }
        /**
         * Returns the live list, which callers can change; a protobuf-generated message gives an
         * unmodifiable list.
         */
        public java.util.List<AdBids> getAdBidsList() { return adBids; }
        public AdBids getAdBids(int i) { return adBids.get(i); }
        private KsOriginResponse copy() {
            KsOriginResponse c = new KsOriginResponse();
            c.result = result;
            c.errorMsg = errorMsg;
            c.llsid = llsid;
            c.egid = egid;
            c.cookie = cookie;
            c.impAdInfo = impAdInfo;
            c.extra = extra;
            c.adBids.addAll(adBids);
            return c;
        }

        public static final class Builder {
            private final KsOriginResponse m;

            Builder(KsOriginResponse m) { this.m = m; }
            public KsOriginResponse build() { return m; }
            public Builder setResult(long v) { m.result = v; return this; }
            public Builder setErrorMsg(String v) { m.errorMsg = v; return this; }
            public Builder setLlsid(long v) { m.llsid = v; return this; }
            public Builder setEgid(String v) { m.egid = v; return this; }
            public Builder setCookie(String v) { m.cookie = v; return this; }
            public Builder setImpAdInfo(String v) { m.impAdInfo = v; return this; }
            public Builder setExtra(String v) { m.extra = v; return this; }
            public Builder addAdBids(AdBids v) { m.adBids.add(v); return this; }
            /**
             * Stores null if passed one, where a protobuf-generated builder throws
             * NullPointerException.
             */
            public Builder setAdBids(int i, AdBids v) { m.adBids.set(i, v); return this; }
        }
    }

    public static final class Resp {
        private static final Resp DEFAULT = new Resp();
        private String requestId = "";
        private KsOriginResponse ksOriginResponse;

        public static Resp getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new Resp()); }
        public String getRequestId() { return requestId; }
        /**
         * Null when never set, whereas a protobuf-generated getter gives KsOriginResponse's
         * default instance.
         */
        public KsOriginResponse getKsOriginResponse() { return ksOriginResponse; }

        public static final class Builder {
            private final Resp m;

            Builder(Resp m) { this.m = m; }
            public Resp build() { return m; }
            public Builder setRequestId(String v) { m.requestId = v; return this; }
            public Builder setKsOriginResponse(KsOriginResponse v) { m.ksOriginResponse = v; return this; }
        }
    }

    private KuaiShouS2SBiddingBean() {
    }
}
