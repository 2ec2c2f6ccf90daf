// Stand-in for the maker's SDK com.xiang.yun (not served here): the AdAutoStrategyProto messages of the SDK's server protocol, as plain
// beans with builders (no wire format: no ad-bidding server is reached here).
package com.xiang.yun.component.beans.pb;

public final class AdAutoStrategyProto {
    public static final class AdAutoStrategy {
        /**
         * Every parseFrom call returns this one shared instance. Its list getter hands out the
         * live ArrayList, so adding to the list of one parse result changes every other parse
         * result too, whereas protobuf's repeated-field getters are unmodifiable.
         */
        private static final AdAutoStrategy DEFAULT = new AdAutoStrategy();
        private String autoStrategyId = "";
        private int adPositionType = 0;
        private java.util.List<AdAutoStrategyTable> adAutoStrategyTables = new java.util.ArrayList<>();

        public static AdAutoStrategy getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new AdAutoStrategy()); }
        public String getAutoStrategyId() { return autoStrategyId; }
        public int getAdPositionType() { return adPositionType; }
        public java.util.List<AdAutoStrategyTable> getAdAutoStrategyTablesList() { return adAutoStrategyTables; }

        /** No wire format here: reads nothing and answers the empty message. */
        public static AdAutoStrategy parseFrom(java.io.InputStream in) throws java.io.IOException { return DEFAULT; }

        public static final class Builder {
            private final AdAutoStrategy m;

            Builder(AdAutoStrategy m) { this.m = m; }
            /**
             * build() returns the object being filled rather than a frozen copy as in protobuf, so
             * later builder calls also change the built message.
             */
            public AdAutoStrategy build() { return m; }
            public Builder setAutoStrategyId(String v) { m.autoStrategyId = v; return this; }
            public Builder setAdPositionType(int v) { m.adPositionType = v; return this; }
            public Builder addAdAutoStrategyTables(AdAutoStrategyTable v) { m.adAutoStrategyTables.add(v); return this; }
        }
    }

    public static final class AdAutoStrategyTable {
        private static final AdAutoStrategyTable DEFAULT = new AdAutoStrategyTable();
        private int abscissa = 0;
        private double bidPriceHigh = 0d;
        private double bidPriceLow = 0d;
        private java.util.List<String> adPlatforms = new java.util.ArrayList<>();
        private java.util.List<AdAutoStrategyDetail> autoStrategyDetails = new java.util.ArrayList<>();

        public static AdAutoStrategyTable getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new AdAutoStrategyTable()); }
        public int getAbscissa() { return abscissa; }
        public double getBidPriceHigh() { return bidPriceHigh; }
        public double getBidPriceLow() { return bidPriceLow; }
        public java.util.List<String> getAdPlatformsList() { return adPlatforms; }
        public java.util.List<AdAutoStrategyDetail> getAutoStrategyDetailsList() { return autoStrategyDetails; }

        public static final class Builder {
            private final AdAutoStrategyTable m;

            Builder(AdAutoStrategyTable m) { this.m = m; }
            public AdAutoStrategyTable build() { return m; }
            public Builder setAbscissa(int v) { m.abscissa = v; return this; }
            public Builder setBidPriceHigh(double v) { m.bidPriceHigh = v; return this; }
            public Builder setBidPriceLow(double v) { m.bidPriceLow = v; return this; }
            public Builder addAdPlatforms(String v) { m.adPlatforms.add(v); return this; }
            public Builder addAutoStrategyDetails(AdAutoStrategyDetail v) { m.autoStrategyDetails.add(v); return this; }
        }
    }

    public static final class AdAutoStrategyDetail {
        private static final AdAutoStrategyDetail DEFAULT = new AdAutoStrategyDetail();
        private double ecpmGapHigh = 0d;
        private double ecpmGapLow = 0d;
        private int ordinate = 0;
        private int probability = 0;

        public static AdAutoStrategyDetail getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new AdAutoStrategyDetail()); }
        public double getEcpmGapHigh() { return ecpmGapHigh; }
        public double getEcpmGapLow() { return ecpmGapLow; }
        public int getOrdinate() { return ordinate; }
        public int getProbability() { return probability; }

        public static final class Builder {
            private final AdAutoStrategyDetail m;

            Builder(AdAutoStrategyDetail m) { this.m = m; }
            public AdAutoStrategyDetail build() { return m; }
            public Builder setEcpmGapHigh(double v) { m.ecpmGapHigh = v; return this; }
            public Builder setEcpmGapLow(double v) { m.ecpmGapLow = v; return this; }
            public Builder setOrdinate(int v) { m.ordinate = v; return this; }
            public Builder setProbability(int v) { m.probability = v; return this; }
        }
    }

    private AdAutoStrategyProto() {
    }
}
