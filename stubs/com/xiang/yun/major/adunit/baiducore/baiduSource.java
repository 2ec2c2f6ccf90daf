// Stand-in for the maker's SDK com.xiang.yun (not served here): the Baidu ad network's source.
package com.xiang.yun.major.adunit.baiducore;

public class baiduSource {
    public static final String TAG = "baiduSource";
}
