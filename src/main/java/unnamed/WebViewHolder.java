/*
 * Holds a WebView and its AdContainerView through weak references, so the holder does not keep
 * them alive, plus a strong reference to a context. The getters return null once a target has been
 * collected or after destroy. destroy clears both references, drops the context and sets
 * isDestory.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {
    private static final String TAG = UnmodName.decode("");
    public boolean isDestory = false;
    public Context mContext;

    public WeakReference<WebView> webViewReference;

    public WeakReference<AdContainerView> containerReference;

    public WebViewHolder(Context context, WebView webView, AdContainerView webContainer) {
        this.mContext = context;
        webViewReference = new WeakReference<WebView>(webView);
        containerReference = new WeakReference<AdContainerView>(webContainer);
    }

    public WebView getWebView() {
       // Callers must check for null, because the WebView can be collected at any time or released
       // by destroy.
       return webViewReference!=null?webViewReference.get():null; }

    public AdContainerView getContainer() {
        return containerReference!=null?containerReference.get():null; }

    public void destroy() {
        // The flag is set first so that it reads true even while the references are being cleared.
        isDestory = true;
        if (webViewReference!=null){
            webViewReference.clear();
            webViewReference = null;
        }
        if (containerReference!=null){
            containerReference.clear();
            containerReference = null;
        }
        mContext = null;
    }
}
