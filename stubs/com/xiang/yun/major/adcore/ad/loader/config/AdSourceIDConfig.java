// Stand-in for the maker's SDK com.xiang.yun (not served here): an ad network's app id / key config (a JSON bean).
package com.xiang.yun.major.adcore.ad.loader.config;

public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}
