/*
 * Converts one reported element, and its children recursively unless fullScan is set, into a
 * ScanNode. The frame is multiplied by scale, and x and y are offset by location. Callers must set
 * scale and location before convert; with scale left at 0, every box collapses to zero size at the
 * location point.
 */
package unnamed;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Turns the elements a page script reports (in CSS pixels) into scan nodes placed on the screen. */
public class NodeConverter {
    /** The CSS-to-screen scale found per page id. */
    public static final Map<String, Double> scaleCache = new HashMap<>();
    public final WebView webView;
    public final boolean fullScan;
    public final int[] location = new int[2];
    public double scale;

    public NodeConverter(WebView webView, boolean fullScan) {
        this.webView = webView;
        this.fullScan = fullScan;
    }

    public PageScanResult.ScanNode convert(JSONObject item) {
        PageScanResult.ScanNode node = new PageScanResult.ScanNode();
        JSONObject frame = item.optJSONObject("frame");
        if (frame == null) frame = new JSONObject();
        // Example: scale 2.5, location (0, 200) and frame x 10, y 40, width 100, height 20 give
        // 25, 300, 250, 50. Each product is truncated toward zero, and missing keys count as 0.
        node.bounds = new PageScanResult.Bounds(
                (int) (frame.optInt("x") * scale) + location[0], (int) (frame.optInt("y") * scale) + location[1],
                (int) (frame.optInt("width") * scale), (int) (frame.optInt("height") * scale));
        node.positionId = item.optString("_element_path");
        node.clickUrls = strings(item.optJSONArray("positions"));
        node.extraUrls = strings(item.optJSONArray("href"));
        node.depth = item.optInt("zIndex");
        JSONArray children = item.optJSONArray("children");
        // A full scan yields nodes with no children assigned here.
        if (children != null && !fullScan) {
            node.children = new ArrayList<>();
            for (int i = 0; i < children.length(); i++) {
                JSONObject child = children.optJSONObject(i);
                // Entries that are not JSON objects are skipped.
                if (child != null) node.children.add(convert(child));
            }
        }
        return node;
    }

    /**
     * A missing array gives an empty list, never null, and each entry is read as a string.
     */
    private static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) list.add(array.optString(i));
        }
        return list;
    }
}
