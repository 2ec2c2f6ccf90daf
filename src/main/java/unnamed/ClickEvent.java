/*
 * A tracking event for an ad click, sent under the event name "bav2b_click". It carries the
 * position and session ids, the click and press coordinates, and lists of click, tracking and
 * extra URLs. The two constructors differ only in extraUrls, which the shorter one leaves null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 广告点击事件
 */
public class ClickEvent extends TrackingEvent {
    public String positionId;
    public String sessionId;
    /**
     * 点击url集合
     */
    public ArrayList<String> clickUrls;
    /**
     * 追踪url集合
     */
    public ArrayList<String> trackUrls;
    /**
     * 点击XY坐标
     */
    public int clickX, clickY;
    /**
     * 按下XY坐标
     */
    public int downX, downY;
    /**
     * Neither constructor sets preload, so it stays false until it is assigned directly.
     */
    public boolean preload;
    public ArrayList<String> extraUrls;

    public ClickEvent(String positionId, String sessionId, int clickX, int clickY, int downX, int downY,
                      ArrayList<String> clickUrls, ArrayList<String> trackUrls, ArrayList<String> extraUrls) {
        super("bav2b_click", true, null);
        this.positionId = positionId;
        this.sessionId = sessionId;
        // The caller's lists are stored by reference, so later changes to them show up in this
        // event.
        this.clickUrls = clickUrls;
        this.trackUrls = trackUrls;
        this.clickX = clickX;
        this.clickY = clickY;
        this.downX = downX;
        this.downY = downY;
        this.extraUrls = extraUrls;
    }

    public ClickEvent(String positionId, String sessionId, int clickX, int clickY, int downX, int downY, ArrayList<String> clickUrls, ArrayList<String> trackUrls) {
        super("bav2b_click", true, null);
        this.positionId = positionId;
        this.sessionId = sessionId;
        this.clickUrls = clickUrls;
        this.trackUrls = trackUrls;
        this.clickX = clickX;
        this.clickY = clickY;
        this.downX = downX;
        this.downY = downY;
    }
}
