// Stand-in for the maker's SDK com.xiang.yun (not served here): a privacy-text config entry (a JSON bean).
package com.xiang.yun.component.beans;

public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
