// Stand-in for the maker's SDK com.xiang.yun (not served here): an ad request for one ad position.
package com.xiang.yun.common.base.common.ad;

public class XYAdRequest {
    public final String adPosition;

    public XYAdRequest(String adPosition) {
        this.adPosition = adPosition;
    }

    public String getAdPosition() {
        return adPosition;
    }
}
