// Stand-in for the maker's SDK com.xiang.yun (not served here): the bottom ad-pool config (success and error pools).
package com.xiang.yun.major.adcore.ad.data;

import java.util.List;

public class BottomAdPoolConfig {
    public final List<SuccessPositionConfigItem> poolConfigs;
    public final List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public int minCacheAdCount;
        private String adPoolId;

        public String getAdPoolId() { return adPoolId; }
        public void setAdPoolId(String adPoolId) { this.adPoolId = adPoolId; }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
