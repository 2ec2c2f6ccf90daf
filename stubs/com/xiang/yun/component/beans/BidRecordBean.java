// Stand-in for the maker's SDK com.xiang.yun (not served here): a record of one bid (a JSON bean).
package com.xiang.yun.component.beans;

public class BidRecordBean {
    public String sessionId;
    public String adPosId;
    public String adSourceId;
    public String platform;
    public int positionIndex;
    public double ecpm;
    public String extra;
    public boolean win;
    public long requestTime;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String adPosId, String adSourceId, String platform, int positionIndex, double ecpm,
                         String extra, boolean win, long requestTime) {
        this.sessionId = sessionId;
        this.adPosId = adPosId;
        this.adSourceId = adSourceId;
        this.platform = platform;
        this.positionIndex = positionIndex;
        this.ecpm = ecpm;
        this.extra = extra;
        this.win = win;
        this.requestTime = requestTime;
    }
}
