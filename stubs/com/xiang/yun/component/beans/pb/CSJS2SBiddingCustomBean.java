// Stand-in for the maker's SDK com.xiang.yun (not served here): the CSJS2SBiddingCustomBean messages of the SDK's server protocol, as plain
// beans with builders (no wire format: no ad-bidding server is reached here).
package com.xiang.yun.component.beans.pb;

public final class CSJS2SBiddingCustomBean {
    public static final class BidRequest {
        private static final BidRequest DEFAULT = new BidRequest();
        private String requestId = "";
        private String adxName = "";
        private String ip = "";
        private java.util.List<AdSlot> adslots = new java.util.ArrayList<>();
        private String sdkToken = "";

        public static BidRequest getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new BidRequest()); }
        public String getRequestId() { return requestId; }
        public String getAdxName() { return adxName; }
        public String getIp() { return ip; }
        public java.util.List<AdSlot> getAdslotsList() { return adslots; }
        public String getSdkToken() { return sdkToken; }

        public static final class Builder {
            private final BidRequest m;

            Builder(BidRequest m) { this.m = m; }
            /**
             * build() hands back the object being filled rather than a frozen copy as protobuf
             * does, and getAdslotsList exposes the live list, so later addAdslots calls or outside
             * edits change a request already built.
             */
            public BidRequest build() { return m; }
            public Builder setRequestId(String v) { m.requestId = v; return this; }
            public Builder setAdxName(String v) { m.adxName = v; return this; }
            public Builder setIp(String v) { m.ip = v; return this; }
            public Builder addAdslots(AdSlot v) { m.adslots.add(v); return this; }
            public Builder setSdkToken(String v) { m.sdkToken = v; return this; }
        }

        public static final class AdSlot {
            private static final AdSlot DEFAULT = new AdSlot();
            private String id = "";

            public static AdSlot getDefaultInstance() { return DEFAULT; }
            public static Builder newBuilder() { return new Builder(new AdSlot()); }
            public String getId() { return id; }

            public static final class Builder {
                private final AdSlot m;

                Builder(AdSlot m) { this.m = m; }
                public AdSlot build() { return m; }
                public Builder setId(String v) { m.id = v; return this; }
            }
        }

    }

    public static final class BidResponse {
        private static final BidResponse DEFAULT = new BidResponse();

        public static BidResponse getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new BidResponse()); }

        public static final class Builder {
            private final BidResponse m;

            Builder(BidResponse m) { this.m = m; }
            public BidResponse build() { return m; }
        }
    }

    private CSJS2SBiddingCustomBean() {
    }
}
