// Stand-in for the maker's SDK com.xiang.yun (not served here): the GDT ad network's source: its app id (none here).
package com.xiang.yun.major.adunit.gdtcore;

public class GDTSource {
    private String appId = "";

    public String getAppId() {
        return appId;
    }
}
