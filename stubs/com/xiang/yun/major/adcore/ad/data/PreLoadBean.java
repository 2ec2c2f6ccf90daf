// Stand-in for the maker's SDK com.xiang.yun (not served here): the ad positions to preload (a JSON bean).
package com.xiang.yun.major.adcore.ad.data;

import java.util.List;

public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
