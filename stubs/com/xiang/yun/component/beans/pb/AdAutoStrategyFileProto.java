// Stand-in for the maker's SDK com.xiang.yun (not served here): the AdAutoStrategyFileProto messages of the SDK's server protocol, as plain
// beans with builders (no wire format: no ad-bidding server is reached here).
package com.xiang.yun.component.beans.pb;

public final class AdAutoStrategyFileProto {
    public static final class AdAutoStrategyFileRequest {
        private static final AdAutoStrategyFileRequest DEFAULT = new AdAutoStrategyFileRequest();

        public static AdAutoStrategyFileRequest getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new AdAutoStrategyFileRequest()); }

        public static final class Builder {
            private final AdAutoStrategyFileRequest m;

            Builder(AdAutoStrategyFileRequest m) { this.m = m; }
            public AdAutoStrategyFileRequest build() { return m; }
        }
    }

    public static final class AdAutoStrategyFileResponse {
        private static final AdAutoStrategyFileResponse DEFAULT = new AdAutoStrategyFileResponse();
        /**
         * Unlike protobuf, whose repeated-field getters return unmodifiable lists, getFlashList
         * and getAddrList hand out these live ArrayLists, so a caller's add or clear changes the
         * message; on the shared DEFAULT instance such a change would show in every later
         * getDefaultInstance() call.
         */
        private java.util.List<AdAutoStrategyConfig> flash = new java.util.ArrayList<>();
        private java.util.List<AutoStrategyAddress> addr = new java.util.ArrayList<>();

        public static AdAutoStrategyFileResponse getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new AdAutoStrategyFileResponse()); }
        public java.util.List<AdAutoStrategyConfig> getFlashList() { return flash; }
        public java.util.List<AutoStrategyAddress> getAddrList() { return addr; }

        public static final class Builder {
            private final AdAutoStrategyFileResponse m;

            Builder(AdAutoStrategyFileResponse m) { this.m = m; }
            /**
             * build() returns the very object the builder has been filling, not a frozen copy as
             * in protobuf-generated code, so any add call made on this builder after build() also
             * shows up in the message already handed out.
             */
            public AdAutoStrategyFileResponse build() { return m; }
            public Builder addFlash(AdAutoStrategyConfig v) { m.flash.add(v); return this; }
            public Builder addAddr(AutoStrategyAddress v) { m.addr.add(v); return this; }
        }
    }

    public static final class AdAutoStrategyConfig {
        private static final AdAutoStrategyConfig DEFAULT = new AdAutoStrategyConfig();
        private String autoStrategyId = "";
        private int adPositionType = 0;
        private java.util.List<AdAutoStrategyGroup> adAutoStrategyTables = new java.util.ArrayList<>();

        public static AdAutoStrategyConfig getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new AdAutoStrategyConfig()); }
        public String getAutoStrategyId() { return autoStrategyId; }
        public int getAdPositionType() { return adPositionType; }
        public java.util.List<AdAutoStrategyGroup> getAdAutoStrategyTablesList() { return adAutoStrategyTables; }

        public static final class Builder {
            private final AdAutoStrategyConfig m;

            Builder(AdAutoStrategyConfig m) { this.m = m; }
            public AdAutoStrategyConfig build() { return m; }
            /**
             * Setters store null as given, where protobuf-generated setters throw
             * NullPointerException, so a getter here can return null despite the empty-string
             * default.
             */
            public Builder setAutoStrategyId(String v) { m.autoStrategyId = v; return this; }
            public Builder setAdPositionType(int v) { m.adPositionType = v; return this; }
            public Builder addAdAutoStrategyTables(AdAutoStrategyGroup v) { m.adAutoStrategyTables.add(v); return this; }
        }
    }

    public static final class AdAutoStrategyGroup {
        private static final AdAutoStrategyGroup DEFAULT = new AdAutoStrategyGroup();
        private int abscissa = 0;
        private double bidPriceHigh = 0d;
        private double bidPriceLow = 0d;
        private java.util.List<String> adPlatforms = new java.util.ArrayList<>();
        private java.util.List<AdAutoStrategyItem> autoStrategyDetails = new java.util.ArrayList<>();

        public static AdAutoStrategyGroup getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new AdAutoStrategyGroup()); }
        public int getAbscissa() { return abscissa; }
        public double getBidPriceHigh() { return bidPriceHigh; }
        public double getBidPriceLow() { return bidPriceLow; }
        public java.util.List<String> getAdPlatformsList() { return adPlatforms; }
        public java.util.List<AdAutoStrategyItem> getAutoStrategyDetailsList() { return autoStrategyDetails; }

        public static final class Builder {
            private final AdAutoStrategyGroup m;

            Builder(AdAutoStrategyGroup m) { this.m = m; }
            public AdAutoStrategyGroup build() { return m; }
            public Builder setAbscissa(int v) { m.abscissa = v; return this; }
            public Builder setBidPriceHigh(double v) { m.bidPriceHigh = v; return this; }
            public Builder setBidPriceLow(double v) { m.bidPriceLow = v; return this; }
            public Builder addAdPlatforms(String v) { m.adPlatforms.add(v); return this; }
            public Builder addAutoStrategyDetails(AdAutoStrategyItem v) { m.autoStrategyDetails.add(v); return this; }
        }
    }

    public static final class AdAutoStrategyItem {
        private static final AdAutoStrategyItem DEFAULT = new AdAutoStrategyItem();
        private double ecpmGapHigh = 0d;
        private double ecpmGapLow = 0d;
        private int ordinate = 0;
        private int probability = 0;

        public static AdAutoStrategyItem getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new AdAutoStrategyItem()); }
        public double getEcpmGapHigh() { return ecpmGapHigh; }
        public double getEcpmGapLow() { return ecpmGapLow; }
        public int getOrdinate() { return ordinate; }
        public int getProbability() { return probability; }

        public static final class Builder {
            private final AdAutoStrategyItem m;

            Builder(AdAutoStrategyItem m) { this.m = m; }
            public AdAutoStrategyItem build() { return m; }
            public Builder setEcpmGapHigh(double v) { m.ecpmGapHigh = v; return this; }
            public Builder setEcpmGapLow(double v) { m.ecpmGapLow = v; return this; }
            public Builder setOrdinate(int v) { m.ordinate = v; return this; }
            public Builder setProbability(int v) { m.probability = v; return this; }
        }
    }

    public static final class AutoStrategyAddress {
        private static final AutoStrategyAddress DEFAULT = new AutoStrategyAddress();
        private String autoStrategyId = "";
        private int adPositionType = 0;
        private String url = "";

        public static AutoStrategyAddress getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new AutoStrategyAddress()); }
        public String getAutoStrategyId() { return autoStrategyId; }
        public int getAdPositionType() { return adPositionType; }
        public String getUrl() { return url; }

        public static final class Builder {
            private final AutoStrategyAddress m;

            Builder(AutoStrategyAddress m) { this.m = m; }
            public AutoStrategyAddress build() { return m; }
            public Builder setAutoStrategyId(String v) { m.autoStrategyId = v; return this; }
            public Builder setAdPositionType(int v) { m.adPositionType = v; return this; }
            public Builder setUrl(String v) { m.url = v; return this; }
        }
    }

    private AdAutoStrategyFileProto() {
    }
}
