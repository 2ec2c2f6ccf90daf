/*
 * Combines a click event's identifiers and URL lists with layout attributes: depth, child items,
 * size, position, visibility, priority, slot index, extra sizes and a web-view flag. toJson
 * exports only the geometry part.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdLayoutItem extends ClickEvent {
    public int depth;
    public List<AdLayoutItem> children = new ArrayList<>();
    public int width;
    public int height;
    public int[] position;
    public boolean visible;
    public int priority;
    public int slotIndex;
    public int[] extraSizes;
    public boolean webView;

    /**
     * Every click field, URL lists included, is copied from the given event, so the new item
     * starts with that event's identity and tracking data.
     */
    public AdLayoutItem(ClickEvent layout) {
        super(layout.positionId,layout.sessionId,layout.clickX,layout.clickY,layout.downX,layout.downY,layout.clickUrls,layout.trackUrls,layout.extraUrls);
        this.positionId = layout.positionId;
        this.sessionId = layout.sessionId;
        this.trackUrls = layout.trackUrls;
        this.clickUrls = layout.clickUrls;
    }

    /**
     * The result has x and y only when position holds at least two entries; width and height are
     * always present. For example, position {10, 20} with a 300 by 250 size gives
     * {"x":10,"y":20,"width":300,"height":250}. If JSON building fails, the stack trace is printed
     * and the method returns null.
     */
    public JSONObject toJson() {
        try {
            JSONObject layout = new JSONObject();
            if (position != null && position.length > 1) {
                layout.put("x", position[0]);
                layout.put("y", position[1]);
            }
            layout.put("width", width);
            layout.put("height", height);
            return layout;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
