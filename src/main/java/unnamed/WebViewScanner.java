package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewScanner implements Handler.Callback {
    public interface ScanCallback {
        void onScanned(AdLayoutItem current, List<PageScanResult> pages, List<AdLayoutItem> nodes);
    }

    public ArrayList<AdLayoutItem> nodes = new ArrayList<>();
    public List<PageScanResult> pages = new ArrayList<>(2);
    public ScanCallback callback;
    public boolean scanComplete = false;
    public int pendingWebViews = 0;
    public AdLayoutItem rootNode;
    public Rect visibleRect = new Rect();
    public boolean fullScan;
    public Handler handler = new Handler(Looper.getMainLooper(), this);

    public final void scanView(View root, AdLayoutItem parent) {
        AdLayoutItem node = null;
        if (root != null) {
            boolean exclude = PhotoPicker.isSpecialView(root)
                    || ((root.getWidth() > 0 && root.getHeight() > 0 && root.getAlpha() > 0)
                    || root.getLocalVisibleRect(new Rect()))
                    && (root.getVisibility() == View.VISIBLE
                    || root.getAnimation() != null && root.getAnimation().getFillAfter());

            if (exclude) {
                if (fullScan || ViewHelper.isInteractive(root)) {
                    ClickEvent info = PhotoPicker.createClickEvent(root, !fullScan);
                    if (info != null) {
                        node = new AdLayoutItem(info);

                        // 判断 view 是否完整可见
                        boolean visible_x_y = root.getGlobalVisibleRect(visibleRect);

                        boolean visible_y = (visibleRect.bottom - visibleRect.top >= root.getMeasuredHeight());
                        boolean visible_x = (visibleRect.right - visibleRect.left >= root.getMeasuredWidth());


                        boolean hidden = true;
                        if (visible_x_y && visible_y && visible_x) {
                            hidden = false;
                            // 需要 所有的 parent parent isVisible()==true
                            View current = root;
                            while (current.getParent() instanceof ViewGroup) {
                                ViewGroup parentGroup = (ViewGroup) current.getParent();
                                if (parentGroup.getVisibility() != View.VISIBLE) {
                                    hidden = true;
                                    break;
                                } else {
                                    int index = parentGroup.getChildCount();
                                    for (int i = 0; i < parentGroup.getChildCount(); i++) {
                                        if (parentGroup.getChildAt(i) == current) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    for (int i = index + 1; i < parentGroup.getChildCount(); i++) {
                                        Rect rect1 = new Rect();
                                        root.getGlobalVisibleRect(rect1);
                                        View child = parentGroup.getChildAt(i);
                                        Rect rect2 = new Rect();
                                        child.getGlobalVisibleRect(rect2);
                                        boolean hit = Rect.intersects(rect1, rect2);
                                        if (hit) {
                                            hidden = true;
                                            break;
                                        }
                                    }
                                    if (hidden) {
                                        break;
                                    }
                                }
                                current = parentGroup;
                            }
                        }

                        node.depth = hidden ? 0 : Integer.MAX_VALUE;

                        if (!ViewHelper.isInteractive(root)) {
                            node.visible = true;
                            node.depth = 0;
                        }
                        int[] position = new int[2];
                        root.getLocationOnScreen(position);
                        node.position = position;
                        node.width = root.getWidth();
                        node.height = root.getHeight();
                        node.webView = false;
                        if (parent == null) {
                            rootNode = node;
                        } else if (parent != null) {
                            parent.children.add(node);
                        }

                        if (root instanceof WebView) {
                            pendingWebViews++;
                            WebView webView = (WebView) root;
                            webView.post(new WebInfoRunnable(this, webView));
                            node.visible = false;
                            node.webView = true;
                        }

                        if (!fullScan) {
                            nodes.add(node);
                        }
                    }
                }

                if (root instanceof ViewParent) {
                    ViewGroup parent2 = ((ViewGroup) root);
                    int c = parent2.getChildCount();
                    for (int i = 0; i < c; i++) {
                        scanView(parent2.getChildAt(i), node);
                    }
                }
            }
        }
    }

    public final void start(ScanCallback callback, Looper looper, boolean fullScan) {
        this.callback = callback;
        this.fullScan = fullScan;
        handler = new Handler(looper, this);
        PhotoPicker.clearCache();
        View roots[] = PhotoPicker.getRootViews();
        for (int i = 0; i < roots.length; i++) {
            scanView(roots[i], null);
        }
        scanComplete = true;
        notifyIfDone();
    }

    @Override
    public boolean handleMessage(Message msg) {
        pendingWebViews--;
        WebView webView = (WebView) msg.obj;
        String result = msg.getData().getString("web_info");
        NodeConverter converter = new NodeConverter(webView, fullScan);
        PageScanResult pageScanResult = null;
        if (!TextUtils.isEmpty(result)) {
            try {
                converter.webView.getLocationInWindow(converter.location);

                result = result.substring(1, result.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\");
                JSONObject root = new JSONObject(result);
                pageScanResult = new PageScanResult();
                String pageId = root.optString("page");
                pageScanResult.page = pageId;
                JSONArray info = root.optJSONArray("info");
                List<PageScanResult.ScanNode> nodes = new ArrayList<>();

                if (NodeConverter.scaleCache.get(pageId) != null) {
                    Double aDouble = NodeConverter.scaleCache.get(pageId);
                    converter.scale = aDouble;
                } else {
                    for (int i = 0; i < info.length(); i++) {
                        JSONObject item = info.optJSONObject(i);
                        int jsWidth = item.optJSONObject("frame").optInt("width");
                        double tempScale = (double) converter.webView.getWidth() / jsWidth;
                        if (converter.scale == 0.0) {
                            converter.scale = tempScale;
                        } else {
                            converter.scale = Math.min(tempScale, converter.scale);
                        }
                    }
                    NodeConverter.scaleCache.put(pageId, converter.scale);
                }


                for (int i = 0; i < info.length(); i++) {
                    JSONObject item = info.optJSONObject(i);
                    PageScanResult.ScanNode node = converter.convert(item);
                    nodes.add(node);
                }
                pageScanResult.nodes = nodes;
            } catch (JSONException e) {
                e.printStackTrace();
                pageScanResult = null;
            }
        }
        if (pageScanResult != null) {
            List<PageScanResult.ScanNode> nodes = pageScanResult.nodes;
            int location[] = new int[2];
            webView.getLocationInWindow(location);
            PageScanResult.Bounds bounds = pageScanResult.bounds = new PageScanResult.Bounds(location[0], location[1], webView.getWidth(), webView.getHeight());
            ClickEvent info = PhotoPicker.createClickEvent(webView, !fullScan);
            pageScanResult.sessionId = info == null ? "" : info.sessionId;
            pages.add(pageScanResult);
            if (!fullScan) {
                addWebNodes(bounds, pageScanResult.page, nodes);
            }
        }
        notifyIfDone();
        return true;
    }

    public final void addWebNodes(PageScanResult.Bounds bounds, String pageId, List<PageScanResult.ScanNode> list) {
        for (PageScanResult.ScanNode node : list) {
            PageScanResult.Bounds b = node.bounds;
            ClickEvent info = new ClickEvent(pageId, node.positionId, b.width, b.height, b.width / 2, b.height / 2, new ArrayList<String>(),
                    (ArrayList<String>) node.clickUrls, (ArrayList<String>) node.extraUrls);
            AdLayoutItem layoutItem = new AdLayoutItem(info);
            layoutItem.extraSizes = new int[]{bounds.left, bounds.top};
            layoutItem.priority = bounds.width;
            layoutItem.slotIndex = bounds.height;
            layoutItem.depth = node.depth;
            layoutItem.position = new int[]{node.bounds.left, node.bounds.top};
            layoutItem.width = b.width;
            layoutItem.height = b.height;
            layoutItem.webView = true;
            nodes.add(layoutItem);
            if (node.children != null && node.children.size() > 0) {
                addWebNodes(bounds, pageId, node.children);
            }
        }
    }

    public final void notifyIfDone() {
        if (scanComplete && pendingWebViews == 0) {
            if (callback != null) {
                callback.onScanned(rootNode, pages, nodes);
            }
            scanComplete = false;
        }
    }
}
