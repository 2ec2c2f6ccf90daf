/*
 * Tracks load state for an ad web view and reroutes in-page navigations through it. Page starts
 * and handled navigations clear the view's loadFailed and pageFinished flags, while load errors
 * set loadFailed: the legacy error callback does so below API 23, and the request-aware one does
 * so from 23 on but only for main-frame errors. A navigation that WebViewUtils.handleUrlScheme
 * does not claim is reloaded either as a JSON POST or as a GET with extra headers, built from the
 * view's extraParams and device info, and is then reported to the view's urlCallback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xiang.yun.major.adcore.web.XYSdkWebView;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

public class AdWebViewClient extends WebViewClient {
    /**
     * The wrapped view whose flags and settings this client reads and writes; the client keeps no
     * other state.
     */
    public final XYSdkWebView webView;

    public AdWebViewClient(XYSdkWebView xySdkWebView) {
        this.webView = xySdkWebView;
    }

    @Override
    public void onPageStarted(WebView view, String str, Bitmap bitmap) {
        super.onPageStarted(view, str, bitmap);
        this.webView.loadFailed = false;
        Objects.requireNonNull(this.webView);
        this.webView.pageFinished = false;
        String unused = this.webView.logTag;
        StringDecoder.decode("");
    }

    @Override
    public void onReceivedError(WebView webView2, int i, String str, String str2) {
        super.onReceivedError(webView2, i, str, str2);
        // From API 23 the request-aware overload below reports errors along with main-frame
        // information, so this older callback sets the flag only on earlier versions.
        if (Build.VERSION.SDK_INT < 23) {
            this.webView.loadFailed = true;
            String unused = this.webView.logTag;
            StringDecoder.decode("");
        }
    }

    @TargetApi(23)
    @Override
    public void onReceivedError(WebView webView2, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView2, webResourceRequest, webResourceError);
        // Subresource failures, such as a broken image, are ignored; only a failed main document
        // marks the page as failed.
        if (webResourceRequest.isForMainFrame()) {
            this.webView.loadFailed = true;
            String unused = this.webView.logTag;
            StringDecoder.decode("");
        }
    }

    @Override
    public void onReceivedSslError(WebView webView2, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Any certificate error aborts the load instead of proceeding.
        sslErrorHandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView2, String str) {
        // When the helper claims the URL by returning true, the method returns at once and leaves
        // the flags, the headers and urlCallback untouched.
        if (WebViewUtils.handleUrlScheme(this.webView.getContext(), str)) {
            return true;
        }
        Objects.requireNonNull(this.webView);
        this.webView.loadFailed = false;
        try {
            // The same values go into two containers: jSONObject nests them as objects for a POST
            // body, and hashMap holds their string forms for use as GET request headers.
            JSONObject jSONObject = new JSONObject();
            HashMap<String, String> hashMap = new HashMap<>();
            if (this.webView.extraParams != null) {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put(StringDecoder.decode(""), this.webView.extraParams.firstParam);
                jSONObject2.put(StringDecoder.decode(""), this.webView.extraParams.secondParam);
                jSONObject.put(StringDecoder.decode(""), jSONObject2);
                hashMap.put(StringDecoder.decode(""), jSONObject2.toString());
            }
            if (this.webView.attachDeviceInfo) {
                JSONObject buildDeviceInfo = DeviceInfoHelper.buildDeviceInfo(this.webView.getContext());
                jSONObject.put(StringDecoder.decode(""), buildDeviceInfo);
                hashMap.put(StringDecoder.decode(""), buildDeviceInfo.toString());
                // buildDeviceParams is called once for the JSON copy and again for the header
                // copy, so the two copies come from separate calls.
                jSONObject.put(StringDecoder.decode(""), AppBootstrap2.buildDeviceParams());
                hashMap.put(StringDecoder.decode(""), AppBootstrap2.buildDeviceParams().toString());
            }
            Objects.requireNonNull(this.webView);
            // postRequest picks the transport: a POST sends jSONObject as the body, and otherwise
            // the URL is loaded with GET.
            if (this.webView.postRequest) {
                WebViewUtils.postJson(webView2, str, jSONObject);
            } else {
                String jSONObject3 = jSONObject.toString();
                // When the serialized JSON is empty or equals the decoded comparison string, the
                // URL is loaded without headers. Each load is also passed to
                // SensorsDataAutoTrackHelper.
                if (TextUtils.isEmpty(jSONObject3) || jSONObject3.equals(StringDecoder.decode(""))) {
                    webView2.loadUrl(str);
                    SensorsDataAutoTrackHelper.loadUrl2(webView2, str);
                } else {
                    webView2.loadUrl(str, hashMap);
                    SensorsDataAutoTrackHelper.loadUrl2(webView2, str, hashMap);
                }
            }
        } catch (Exception unused2) {
        }
        // The empty catch above swallows any failure in building or loading, so these resets and
        // the callback still run.
        Objects.requireNonNull(this.webView);
        Objects.requireNonNull(this.webView);
        this.webView.pageFinished = false;
        System.currentTimeMillis();
        Objects.requireNonNull(this.webView);
        UrlCallback urlCallback = this.webView.urlCallback;
        if (urlCallback != null) {
            urlCallback.onUrlLoading(str);
        }
        // Returning true stops the WebView from loading the URL itself, because the load, if any,
        // was already started above.
        return true;
    }
}
