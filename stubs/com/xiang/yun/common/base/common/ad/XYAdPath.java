// Stand-in for the maker's SDK com.xiang.yun (not served here): where an ad page was entered from.
package com.xiang.yun.common.base.common.ad;

public class XYAdPath {
    public String entrance;
    public String source;

    public XYAdPath(String entrance, String source) {
        this.entrance = entrance;
        this.source = source;
    }
}
