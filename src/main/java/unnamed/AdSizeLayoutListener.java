/*
 * Registered as a layout change listener on an ad container, it waits for a layout with positive
 * height. Then it removes itself, clears the container's tag and runs an AdSizeChecker with the
 * stored web interface, JSON, position, URL and web view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.xiang.yun.major.adcore.web.XYSdkWebInterface$AdHandler;
import org.json.JSONObject;

/** Waits until an ad container has been laid out, then hands its size to the web page. */
public final class AdSizeLayoutListener implements View.OnLayoutChangeListener {
    public final XYSdkWebInterface$AdHandler webInterface;
    public final int adPosition;
    public final JSONObject json;
    public final String url;
    public final WebView webView;
    public final ViewGroup container;

    public AdSizeLayoutListener(XYSdkWebInterface$AdHandler webInterface, int adPosition, JSONObject json, String url,
                                WebView webView, ViewGroup container) {
        this.webInterface = webInterface;
        this.adPosition = adPosition;
        this.json = json;
        this.url = url;
        this.webView = webView;
        this.container = container;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A layout with zero height is skipped and the listener stays attached, so a later layout
        // tries again.
        if (container.getHeight() <= 0) return;
        // Removed before the check runs, so each registration leads to at most one check.
        container.removeOnLayoutChangeListener(this);
        container.setTag(null);
        new AdSizeChecker(webInterface, json, adPosition, container, url, webView).run();
    }
}
