// Stand-in for the maker's SDK com.xiang.yun (not served here): the buttons of a web page's action bar (a JSON bean).
package com.xiang.yun.major.adcore.web.actionbarbutton.data;

import java.util.ArrayList;
import java.util.List;

public class ActionBarButtonList {
    private List<ActionBarButtonBean> buttons = new ArrayList<>();
    private boolean moreType;
    private boolean redpoint;

    public List<ActionBarButtonBean> getButtons() { return buttons; }
    public void setButtons(List<ActionBarButtonBean> buttons) { this.buttons = buttons; }
    public boolean isMoreType() { return moreType; }
    public void setMoreType(boolean moreType) { this.moreType = moreType; }
    public boolean hasRedpoint() { return redpoint; }
    public void setRedpoint(boolean redpoint) { this.redpoint = redpoint; }
}
