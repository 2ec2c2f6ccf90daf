// Stand-in for the maker's SDK com.xiang.yun (not served here): a button of a web page's action bar (a JSON bean).
package com.xiang.yun.major.adcore.web.actionbarbutton.data;

public class ActionBarButtonBean {
    private String javascript;

    public String getJavascript() { return javascript; }
    public void setJavascript(String javascript) { this.javascript = javascript; }
}
