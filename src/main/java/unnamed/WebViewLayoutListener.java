/*
 * Layout listener that reports a view's height to a web page. When the view lays out with a
 * positive tag and a height over 50 pixels, it puts the converted height into the params, loads a
 * URL wrapping the params JSON into the WebView, then removes the listener held in the container's
 * tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xiang.yun.major.adcore.web.XYSdkWebInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewLayoutListener implements View.OnLayoutChangeListener {

    public final int layoutTag;
    public final JSONObject params;
    public final WebView webView;
    public final ViewGroup container;
    public final String script;
    public final XYSdkWebInterface.ViewLoadTask webInterface;

    public WebViewLayoutListener(XYSdkWebInterface.ViewLoadTask viewLoadTask, int i, JSONObject jSONObject, String str, WebView webView, ViewGroup viewGroup) {
        this.webInterface = viewLoadTask;
        this.layoutTag = i;
        this.params = jSONObject;
        this.script = str;
        this.webView = webView;
        this.container = viewGroup;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        String str;
        // Once the owning interface is destroyed, layouts are ignored so nothing reaches a
        // torn-down page.
        if (this.webInterface.this$0.isDestory) {
            return;
        }
        int height = view.getHeight();
        // A height of 50 or less, or a non-positive layoutTag, leaves the listener attached so a
        // later layout can qualify.
        if (this.layoutTag > 0 && height > 50) {
            try {
                this.params.put(StringDecoder.decode(""), CoroutineLauncher.convertHeight(height));
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                WebView webView = this.webView;
                if (webView != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(""));
                    sb.append(this.params.toString());
                    sb.append(StringDecoder.decode(""));
                    str = sb.toString();
                    webView.loadUrl(str);
                    // The same URL is also passed to the Sensors Data auto-track helper.
                    SensorsDataAutoTrackHelper.loadUrl2(webView, str);
                }
            } catch (JSONException e) {
                // A JSON failure skips the load but still reaches the detach below, so a
                // qualifying layout makes one attempt only.
                e.printStackTrace();
            }
            Object tag = this.container.getTag();
            // Removes whatever listener is stored in the container's tag and clears the tag, so a
            // repeat pass finds nothing to remove.
            if (tag != null && (tag instanceof View.OnLayoutChangeListener)) {
                this.container.removeOnLayoutChangeListener((View.OnLayoutChangeListener) tag);
                this.container.setTag(null);
            }
        }
    }
}
