/*
 * A plain getter and setter holder for a tab's title, url, index, type, id, centre flag, selected
 * and unselected icon strings, and red-dot flag; it holds no logic and checks nothing. Unset
 * fields keep Java defaults: null strings, 0 numbers and false flags.
 */
package com.eltaria.callshow.bean;

/** One tab of the main screen, as the server's tab list gives it. */
public class MainTabBean {
    private String title;
    private String url;
    private int index;
    private int type;
    private int id;
    /**
     * The boolean getters use the is prefix, so bean tools see these properties as center and
     * showRedPoint.
     */
    private boolean center;
    private String iconSelected;
    private String iconUnSelect;
    private boolean showRedPoint;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCenter() {
        return center;
    }

    public void setCenter(boolean center) {
        this.center = center;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public String getIconUnSelect() {
        return iconUnSelect;
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }
}
