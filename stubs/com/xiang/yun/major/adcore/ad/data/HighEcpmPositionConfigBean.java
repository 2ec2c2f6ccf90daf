// Stand-in for the maker's SDK com.xiang.yun (not served here): the high-eCPM ad-pool config from the SDK's server (a JSON bean).
package com.xiang.yun.major.adcore.ad.data;

import java.util.List;

public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        private String adPoolId;

        public String getAdPoolId() { return adPoolId; }
        public void setAdPoolId(String adPoolId) { this.adPoolId = adPoolId; }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
