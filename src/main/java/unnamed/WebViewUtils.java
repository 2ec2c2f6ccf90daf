/*
 * Static helpers for WebViews. setupWebView applies a fixed set of settings and registers the view
 * in a shared weak-reference list. postJson wraps data in a JSON envelope and POSTs it, also
 * passing the request to the analytics helper. destroyWebView detaches a view from its parent and
 * destroys it. handleUrlScheme decides by URL prefix whether a URL is left to the WebView or
 * handled here. format inserts arguments into a template after a marker, and evaluateScript runs
 * non-blank JavaScript on a DWebView. The webViews list is the only shared state, and it is
 * created and changed only under the class lock.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {
    /**
     * Weak references let registered views be garbage collected; the list is created lazily on the
     * first setup.
     */
    public static ArrayList<WeakReference<WebView>> webViews;

    @SuppressLint({"SetJavaScriptEnabled"})
    @TargetApi(19)
    public static void setupWebView(Context context, WebView webView, boolean debuggable) {
        // A null view or context makes the whole call do nothing.
        if (webView != null && context != null) {
            Context applicationContext = context.getApplicationContext();
            // This flag is static, so it applies to every WebView in the process, not only this
            // one.
            WebView.setWebContentsDebuggingEnabled(debuggable);
            webView.setWebChromeClient(new WebChromeClient());
            WebSettings settings = webView.getSettings();
            // With no settings object the method returns before registering the view and before
            // setting the mixed-content mode.
            if (settings == null) {
                return;
            }
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setAllowFileAccess(true);
            settings.setLoadsImagesAutomatically(true);
            // -1 is WebSettings.LOAD_DEFAULT.
            settings.setCacheMode(-1);
            settings.setSupportMultipleWindows(false);
            settings.setDatabaseEnabled(true);
            // Mode 0 is Context.MODE_PRIVATE, so the database directory is private to the app.
            settings.setDatabasePath(applicationContext.getDir(StringDecoder.decode(""), 0).getPath());
            settings.setGeolocationEnabled(true);
            // 100 keeps web text at 100 percent zoom.
            settings.setTextZoom(100);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
            // Track the configured web views, dropping references that were cleared
            synchronized (WebViewUtils.class) {
                if (webViews == null) {
                    webViews = new ArrayList();
                }
                ArrayList staleRefs = new ArrayList();
                Iterator it = webViews.iterator();
                // The scan collects null or cleared references. If the view is already in the
                // list, the loop stops without pruning or adding. Otherwise the stale entries are
                // removed and the view is appended. Example: for the list [A, cleared], setting up
                // B gives [A, B], and setting up A again leaves the list unchanged.
                while (true) {
                    if (it.hasNext()) {
                        WeakReference weakReference = (WeakReference) it.next();
                        if (weakReference == null) {
                            staleRefs.add(weakReference);
                        } else if (weakReference.get() == null) {
                            staleRefs.add(weakReference);
                        } else if (weakReference.get() == webView) {
                            break;
                        }
                    } else {
                        webViews.removeAll(staleRefs);
                        webViews.add(new WeakReference(webView));
                        break;
                    }
                }
            }
            // Pages loaded over HTTPS may never load HTTP subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    public static void postJson(WebView webView, String url, JSONObject data) {
        // The envelope has two integer fields set to 0 and the data under a third key; a put
        // failure is only printed, and the body is still posted.
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), 0);
            body.put(StringDecoder.decode(""), 0);
            body.put(StringDecoder.decode(""), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes with no argument uses the platform default charset.
        byte[] bytes = body.toString().getBytes();
        webView.postUrl(url, bytes);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, bytes);
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // The cast assumes the parent is a ViewGroup; the view is removed from its parent
            // before it is destroyed.
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Returning false lets the WebView load the URL itself. Two prefixes return false, and four
     * others return true with no action. Any other URL is offered to an activity through an
     * Intent; a failure there is ignored and true is still returned. url must not be null.
     */
    public static boolean handleUrlScheme(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(""))) {
            return false;
        }
        if (url.startsWith(StringDecoder.decode(""))) {
            return false;
        }
        if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))
                || url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
            return true;
        }
        try {
            context.startActivity(new Intent(StringDecoder.decode(""), Uri.parse(url)));
        } catch (Exception unused) {
        }
        return true;
    }

    /**
     * If the template is blank or has no marker, it is returned unchanged. Otherwise the text up
     * to and including the marker is copied, the non-null arguments are appended with a separator
     * between them, String arguments are wrapped in a decoded prefix and suffix, and the rest of
     * the template follows. Example: the arguments ("a", null, 5) give wrapped "a", a separator,
     * then 5.
     */
    public static String format(String template, Object... args) {
        if (!TextUtils.isEmpty(template.trim())) {
            int indexOf = template.indexOf(StringDecoder.decode(""));
            if (indexOf != -1) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(template.substring(0, indexOf + 1));
                boolean first = true;
                for (Object obj : args) {
                    if (obj != null) {
                        if (obj instanceof String) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decode(""));
                            sb.append((String) obj);
                            sb.append(StringDecoder.decode(""));
                            obj = sb.toString();
                        }
                        if (first) {
                            stringBuffer.append(obj);
                        } else {
                            stringBuffer.append(StringDecoder.decode(""));
                            stringBuffer.append(obj);
                        }
                        // first is cleared only after a non-null argument, so skipped nulls never
                        // add a separator.
                        first = false;
                    }
                }
                stringBuffer.append(template.substring(indexOf + 1, template.length()));
                template = stringBuffer.toString();
            }
        }
        return template;
    }

    public static void evaluateScript(DWebView webView, String script) {
        // A null view, a null script or a blank script is skipped, and evaluation errors are only
        // printed.
        if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
            try {
                webView.evaluateJavascript(script);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
