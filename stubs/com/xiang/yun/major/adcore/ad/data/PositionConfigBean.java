// Stand-in for the maker's SDK com.xiang.yun (not served here): an ad position's config from the SDK's server (a JSON bean).
package com.xiang.yun.major.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PositionConfigBean {
    private ArrayList<PositionConfigItem> adConfig;
    private ArrayList<PositionConfigItem> bidConfigs;
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String audienceId;
    private String cpAdPosId;
    private String crowdId;
    private String limitStg;
    private String moduleId;
    private String moduleName;
    private String stgId;
    private String stgName;
    private String vAdPosId;
    private String vadPosName;
    private String predictId;
    private String ip;
    private String autoStrategyId;
    private String useLocalStgReason;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean muted;
    private boolean usePreStg;
    private boolean algStrategy;
    private boolean configFromCache;
    private int intervalTime;
    private int autoStrategyType;
    private int bidStrategyType;
    private int ecpmLimit;
    private int showLimit;
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private Map<String, Double> predictEcpmMap;

    public ArrayList<PositionConfigItem> getAdConfig() { return adConfig; }
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) { this.adConfig = adConfig; }
    public ArrayList<PositionConfigItem> getBidConfigs() { return bidConfigs; }
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) { this.bidConfigs = bidConfigs; }
    public int getAdPositionType() { return adPositionType; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public String getAudienceId() { return audienceId; }
    public void setAudienceId(String audienceId) { this.audienceId = audienceId; }
    public String getCpAdPosId() { return cpAdPosId; }
    public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
    public String getCrowdId() { return crowdId; }
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    public String getLimitStg() { return limitStg; }
    public void setLimitStg(String limitStg) { this.limitStg = limitStg; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public String getModuleName() { return moduleName; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public String getStgId() { return stgId; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public String getStgName() { return stgName; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    public String getVAdPosId() { return vAdPosId; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public String getVadPosName() { return vadPosName; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    public String getPredictId() { return predictId; }
    public void setPredictId(String predictId) { this.predictId = predictId; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getAutoStrategyId() { return autoStrategyId; }
    public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
    public String getUseLocalStgReason() { return useLocalStgReason; }
    public void setUseLocalStgReason(String useLocalStgReason) { this.useLocalStgReason = useLocalStgReason; }
    public boolean isCacheEmptyAutoPush() { return cacheEmptyAutoPush; }
    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) { this.cacheEmptyAutoPush = cacheEmptyAutoPush; }
    public boolean isCacheNotEmptyAutoBidding() { return cacheNotEmptyAutoBidding; }
    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) { this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding; }
    public boolean isEnableCache() { return enableCache; }
    public void setEnableCache(boolean enableCache) { this.enableCache = enableCache; }
    public boolean isEnableCacheHighEcpmAdPool() { return enableCacheHighEcpmAdPool; }
    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) { this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool; }
    public boolean isMuted() { return muted; }
    public void setMuted(boolean muted) { this.muted = muted; }
    public boolean isUsePreStg() { return usePreStg; }
    public void setUsePreStg(boolean usePreStg) { this.usePreStg = usePreStg; }
    public boolean isAlgStrategy() { return algStrategy; }
    public void setAlgStrategy(boolean algStrategy) { this.algStrategy = algStrategy; }
    public boolean isConfigFromCache() { return configFromCache; }
    public void setConfigFromCache(boolean configFromCache) { this.configFromCache = configFromCache; }
    public int getIntervalTime() { return intervalTime; }
    public void setIntervalTime(int intervalTime) { this.intervalTime = intervalTime; }
    public int getAutoStrategyType() { return autoStrategyType; }
    public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
    public int getBidStrategyType() { return bidStrategyType; }
    public void setBidStrategyType(int bidStrategyType) { this.bidStrategyType = bidStrategyType; }
    public int getEcpmLimit() { return ecpmLimit; }
    public void setEcpmLimit(int ecpmLimit) { this.ecpmLimit = ecpmLimit; }
    public int getShowLimit() { return showLimit; }
    public void setShowLimit(int showLimit) { this.showLimit = showLimit; }
    public List<String> getLimitAdId() { return limitAdId; }
    public void setLimitAdId(List<String> limitAdId) { this.limitAdId = limitAdId; }
    public List<String> getLimitPlatform() { return limitPlatform; }
    public void setLimitPlatform(List<String> limitPlatform) { this.limitPlatform = limitPlatform; }
    public Map<String, Double> getPredictEcpmMap() { return predictEcpmMap; }
    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) { this.predictEcpmMap = predictEcpmMap; }

    /** Whether the position bids in real time. */
    public boolean isBidStrategy() { return bidStrategyType != 0; }

    public static class PositionConfigItem {
        private String adId;
        private String adPlatform;
        private int adPositionType;
        private int adType;
        private int adStyle;
        private double ecpmPrice;
        private Double thirdEcpm;
        private int maxShowCount;
        private int priorityS;
        private String recordShowCountKey;
        private boolean useIcon;

        public String getAdId() { return adId; }
        public void setAdId(String adId) { this.adId = adId; }
        public String getAdPlatform() { return adPlatform; }
        public void setAdPlatform(String adPlatform) { this.adPlatform = adPlatform; }
        public int getAdPositionType() { return adPositionType; }
        public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
        public int getAdType() { return adType; }
        public void setAdType(int adType) { this.adType = adType; }
        public int getAdStyle() { return adStyle; }
        public void setAdStyle(int adStyle) { this.adStyle = adStyle; }
        public double getEcpmPrice() { return ecpmPrice; }
        public void setEcpmPrice(double ecpmPrice) { this.ecpmPrice = ecpmPrice; }
        public Double getThirdEcpm() { return thirdEcpm; }
        public void setThirdEcpm(Double thirdEcpm) { this.thirdEcpm = thirdEcpm; }
        public int getMaxShowCount() { return maxShowCount; }
        public void setMaxShowCount(int maxShowCount) { this.maxShowCount = maxShowCount; }
        public int getPriorityS() { return priorityS; }
        public void setPriorityS(int priorityS) { this.priorityS = priorityS; }
        public String getRecordShowCountKey() { return recordShowCountKey; }
        public void setRecordShowCountKey(String recordShowCountKey) { this.recordShowCountKey = recordShowCountKey; }
        public boolean isUseIcon() { return useIcon; }
        public void setUseIcon(boolean useIcon) { this.useIcon = useIcon; }

        /** The ad network the item loads from. */
        public String getSourceType() { return adPlatform; }
    }
}
