/*
 * Runs a script in a WebView, skipping a null view or a null or empty script.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

/** Runs a script in a page. */
public final class WebViewHelper {
    public static void invoke(WebView webView, String script) {
        if (webView == null || TextUtils.isEmpty(script)) return;
        webView.evaluateJavascript(script, null);
    }
}
