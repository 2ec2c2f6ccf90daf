// Stand-in for the maker's SDK com.xiang.yun (not served here): the GDT ad network's source: its app id (none here);
// its init does nothing, as no ad network is reachable here.
package com.xiang.yun.major.adunit.gdtcore;

import android.content.Context;
import unnamed.AdConfig;
import unnamed.AdSource2;
import unnamed.StringDecoder;

public class GDTSource extends AdSource2 {
    private String appId = "";

    public String getAppId() {
        return appId;
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context context, AdConfig adConfig) {
    }
}
