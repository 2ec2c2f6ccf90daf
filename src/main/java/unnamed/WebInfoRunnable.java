/*
 * When run, calls the page function TEAWebviewInfo() in the given WebView and hands the result to
 * a WebInfoCallback built from the scanner's handler and the same WebView.
 */
package unnamed;

import android.os.Handler;
import android.webkit.WebView;

public class WebInfoRunnable implements Runnable {

    public final WebViewScanner host;
    public final WebView webView;

    public WebInfoRunnable(WebViewScanner host, WebView webView) {
        this.host = host;
        this.webView = webView;
    }

    @Override
    public void run() {
        WebView webView = this.webView;
        Handler handler = host.handler;
        // Android requires evaluateJavascript to be called on the WebView's UI thread, so run()
        // must execute there.
        webView.evaluateJavascript("javascript:TEAWebviewInfo();", new WebInfoCallback(handler, webView));

    }
}
