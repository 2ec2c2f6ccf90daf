package unnamed;

import java.util.List;

/** What a scan found in one web page: its page id, where the WebView sits, and the page's elements. */
public class PageScanResult {
    public String page;
    public String sessionId;
    public Bounds bounds;
    public List<ScanNode> nodes;

    public static class Bounds {
        public final int left, top, width, height;

        public Bounds(int left, int top, int width, int height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }
    }

    /** One element of the page, in screen pixels, with its element path, urls and stacking depth. */
    public static class ScanNode {
        public Bounds bounds;
        public String positionId;
        public List<String> clickUrls;
        public List<String> extraUrls;
        public int depth;
        public List<ScanNode> children;
    }
}
