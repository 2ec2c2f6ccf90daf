// Stand-in for the maker's SDK com.xiang.yun (not served here): the AdConfigProto messages of the SDK's server protocol, as plain
// beans with builders (no wire format: no ad-bidding server is reached here).
package com.xiang.yun.component.beans.pb;

public final class AdConfigProto {
    public static final class AdConfigResp {
        private static final AdConfigResp DEFAULT = new AdConfigResp();
        /**
         * getConfigsList and getBidConfigsList return these live ArrayLists rather than the
         * unmodifiable lists protobuf gives, so edits by a caller change the message itself.
         */
        private java.util.List<AdRuleConfig> configs = new java.util.ArrayList<>();
        private java.util.List<AdRuleConfig> bidConfigs = new java.util.ArrayList<>();
        private int adPositionType = 0;
        private String adPositionTypeName = "";
        private String adPosName = "";
        private String crowdId = "";
        private boolean cacheAfterShow = false;
        private boolean priceRatioStatus = false;
        private String cpAdPosId = "";
        private boolean supportCacheStatus = false;
        private boolean highStatus = false;
        private long intervalTime = 0L;
        private java.util.List<String> limitAdId = new java.util.ArrayList<>();
        private java.util.List<String> limitPlatform = new java.util.ArrayList<>();
        private String limitStg = "";
        private int moduleId = 0;
        private String moduleName = "";
        private boolean muted = false;
        private String stgId = "";
        private String stgName = "";
        private boolean usePreStg = false;
        private String vrAdPosId = "";
        private String vrAdPosName = "";
        private boolean algStrategy = false;
        /**
         * getPredictEcpmMapMap returns this live HashMap, where protobuf's map getter is
         * unmodifiable, and putPredictEcpmMap accepts a null key, which protobuf rejects with
         * NullPointerException; getPredictEcpmMapCount reads the size of the same map, so outside
         * changes show in it.
         */
        private java.util.Map<String, Double> predictEcpmMap = new java.util.HashMap<>();
        private String predictId = "";
        private String ip = "";
        private int strategyAudienceType = 0;
        private String autoStrategyId = "";
        private int realTimeBidType = 0;

        public static AdConfigResp getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new AdConfigResp()); }
        public java.util.List<AdRuleConfig> getConfigsList() { return configs; }
        public java.util.List<AdRuleConfig> getBidConfigsList() { return bidConfigs; }
        public int getAdPositionType() { return adPositionType; }
        public String getAdPositionTypeName() { return adPositionTypeName; }
        public String getAdPosName() { return adPosName; }
        public String getCrowdId() { return crowdId; }
        public boolean getCacheAfterShow() { return cacheAfterShow; }
        public boolean getPriceRatioStatus() { return priceRatioStatus; }
        public String getCpAdPosId() { return cpAdPosId; }
        public boolean getSupportCacheStatus() { return supportCacheStatus; }
        public boolean getHighStatus() { return highStatus; }
        public long getIntervalTime() { return intervalTime; }
        public java.util.List<String> getLimitAdIdList() { return limitAdId; }
        public java.util.List<String> getLimitPlatformList() { return limitPlatform; }
        public String getLimitStg() { return limitStg; }
        public int getModuleId() { return moduleId; }
        public String getModuleName() { return moduleName; }
        public boolean getMuted() { return muted; }
        public String getStgId() { return stgId; }
        public String getStgName() { return stgName; }
        public boolean getUsePreStg() { return usePreStg; }
        public String getVrAdPosId() { return vrAdPosId; }
        public String getVrAdPosName() { return vrAdPosName; }
        public boolean getAlgStrategy() { return algStrategy; }
        public java.util.Map<String, Double> getPredictEcpmMapMap() { return predictEcpmMap; }
        public int getPredictEcpmMapCount() { return predictEcpmMap.size(); }
        public String getPredictId() { return predictId; }
        public String getIp() { return ip; }
        public int getStrategyAudienceType() { return strategyAudienceType; }
        public String getAutoStrategyId() { return autoStrategyId; }
        public int getRealTimeBidType() { return realTimeBidType; }

        public static final class Builder {
            private final AdConfigResp m;

            Builder(AdConfigResp m) { this.m = m; }
            /**
             * build() returns the same object the builder keeps filling, unlike protobuf's frozen
             * copy, so setters called after build() still change the response already returned.
             */
            public AdConfigResp build() { return m; }
            public Builder addConfigs(AdRuleConfig v) { m.configs.add(v); return this; }
            public Builder addBidConfigs(AdRuleConfig v) { m.bidConfigs.add(v); return this; }
            public Builder setAdPositionType(int v) { m.adPositionType = v; return this; }
            public Builder setAdPositionTypeName(String v) { m.adPositionTypeName = v; return this; }
            public Builder setAdPosName(String v) { m.adPosName = v; return this; }
            public Builder setCrowdId(String v) { m.crowdId = v; return this; }
            public Builder setCacheAfterShow(boolean v) { m.cacheAfterShow = v; return this; }
            public Builder setPriceRatioStatus(boolean v) { m.priceRatioStatus = v; return this; }
            public Builder setCpAdPosId(String v) { m.cpAdPosId = v; return this; }
            public Builder setSupportCacheStatus(boolean v) { m.supportCacheStatus = v; return this; }
            public Builder setHighStatus(boolean v) { m.highStatus = v; return this; }
            public Builder setIntervalTime(long v) { m.intervalTime = v; return this; }
            public Builder addLimitAdId(String v) { m.limitAdId.add(v); return this; }
            public Builder addLimitPlatform(String v) { m.limitPlatform.add(v); return this; }
            public Builder setLimitStg(String v) { m.limitStg = v; return this; }
            public Builder setModuleId(int v) { m.moduleId = v; return this; }
            public Builder setModuleName(String v) { m.moduleName = v; return this; }
            public Builder setMuted(boolean v) { m.muted = v; return this; }
            public Builder setStgId(String v) { m.stgId = v; return this; }
            public Builder setStgName(String v) { m.stgName = v; return this; }
            public Builder setUsePreStg(boolean v) { m.usePreStg = v; return this; }
            public Builder setVrAdPosId(String v) { m.vrAdPosId = v; return this; }
            public Builder setVrAdPosName(String v) { m.vrAdPosName = v; return this; }
            public Builder setAlgStrategy(boolean v) { m.algStrategy = v; return this; }
            public Builder putPredictEcpmMap(String k, double v) { m.predictEcpmMap.put(k, v); return this; }
            public Builder setPredictId(String v) { m.predictId = v; return this; }
            public Builder setIp(String v) { m.ip = v; return this; }
            public Builder setStrategyAudienceType(int v) { m.strategyAudienceType = v; return this; }
            public Builder setAutoStrategyId(String v) { m.autoStrategyId = v; return this; }
            public Builder setRealTimeBidType(int v) { m.realTimeBidType = v; return this; }
        }

        public static final class AdRuleConfig {
            private static final AdRuleConfig DEFAULT = new AdRuleConfig();

            public static AdRuleConfig getDefaultInstance() { return DEFAULT; }
            public static Builder newBuilder() { return new Builder(new AdRuleConfig()); }

            public static final class Builder {
                private final AdRuleConfig m;

                Builder(AdRuleConfig m) { this.m = m; }
                public AdRuleConfig build() { return m; }
            }
        }

    }

    private AdConfigProto() {
    }
}
