// Stand-in for the maker's SDK com.xiang.yun (not served here): the web page's ad handler (named as the app imports it).
package com.xiang.yun.major.adcore.web;

public class XYSdkWebInterface$AdHandler {
}
