/*
 * A WebViewClient that tracks a web activity's page state. Page start clears the activity's
 * loadError, pageLoaded and pageReported flags, and main-frame errors set loadError. Each
 * intercepted navigation is first offered to the activity and to URL-scheme handling. Otherwise
 * the client reloads it itself, optionally adding device info as headers or a POST JSON body, plus
 * any extra params. When the activity has a page-finished callback, onPageFinished then loads a
 * built URL that carries device params and that callback name.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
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
import com.xiang.yun.major.adcore.web.XYWebActivity;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class XYWebViewClient extends WebViewClient {

    public final XYWebActivity activity;

    public XYWebViewClient(XYWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // An empty callback name skips the follow-up load. Otherwise the URL is built by nested
        // builder calls around the device params, with decoded text replaced, and is loaded both
        // in the view and through the analytics helper.
        if (!TextUtils.isEmpty(activity.pageFinishedCallback)) {
            String encodedParam = CallHelper.appendAndBuild("",
                    CallHelper.newBuilder(CallHelper.appendAndBuild("",
                    CallHelper.newBuilder(CallHelper.appendPairAndBuild(CallHelper.newBuilder(CallHelper.appendAndBuild("",
                    CallHelper.newBuilder(StringDecoder.decode("")
                    + AppBootstrap2.buildDeviceParams().toString().replace(StringDecoder.decode(""), StringDecoder.decode("")) + StringDecoder.decode(""))))
                    .append(StringDecoder.decode("")), activity.pageFinishedCallback, "")))));

            String finalUrl = StringDecoder.decode("") + encodedParam;
            view.loadUrl(finalUrl);
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.loadUrl2(view, finalUrl);
        }
        String tag = activity.logTag;
        StringDecoder.decode("");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.loadError = false;
        activity.pageLoaded = false;
        activity.pageReported = false;
        String tag = activity.logTag;
        StringDecoder.decode("");
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        String tag = activity.logTag;
        StringDecoder.decode("");
        // From API 23 the request-based overload below handles errors, so this overload sets
        // loadError only on older versions.
        if (Build.VERSION.SDK_INT < 23) {
            activity.loadError = true;
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load, so a page with a certificate problem is not displayed.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String tag = activity.logTag;
        StringDecoder.decode("");
        activity.beforeUrlLoad();
        // If the scheme handler takes the URL, processing stops here, and returning true keeps the
        // WebView from loading it.
        boolean handled = WebViewUtils.handleUrlScheme(activity, url);
        if (handled) {
            return true;
        }
        activity.pageLoaded = false;
        activity.loadError = false;

        // A failure while building params, such as extraParams that is not valid JSON, is printed
        // and the navigation is dropped, because the method still returns true.
        try {
            JSONObject params = new JSONObject();
            HashMap<String, String> headers = new HashMap<String, String>();

            // When device headers are on, device info and device params go into both the JSON
            // params and the headers map. The headers are sent only on the GET path.
            if (activity.withDeviceHeaders) {
                Context context = activity.getApplicationContext();
                JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfo(context);
                deviceInfo.put(StringDecoder.decode(""), AppBootstrap2.getLogoutUiStyle().toString());
                params.put(StringDecoder.decode(""), deviceInfo);
                headers.put(StringDecoder.decode(""), deviceInfo.toString());
                JSONObject devParams = AppBootstrap2.buildDeviceParams();
                params.put(StringDecoder.decode(""), devParams);
                headers.put(StringDecoder.decode(""), AppBootstrap2.buildDeviceParams().toString());
                StringDecoder.decode("");
                String auth = headers.get(StringDecoder.decode(""));
            }

            String extra = activity.extraParams;
            if (extra != null && !TextUtils.isEmpty(extra)) {
                JSONObject extraJson = new JSONObject(activity.extraParams);
                Iterator<String> keys = extraJson.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    // Extra params are merged after the device entries, so an extra key with the
                    // same name replaces the device value.
                    params.put(k, extraJson.get(k));
                }
            }

            if (activity.usePostRequest) {
                WebViewUtils.postJson(view, url, params);
            } else {
                String bodyStr = params.toString();
                // If the serialized params are empty or equal the decoded comparison string, the
                // URL loads without headers; otherwise the headers map is sent with it.
                if (TextUtils.isEmpty(bodyStr) || bodyStr.equals(StringDecoder.decode(""))) {
                    view.loadUrl(url);
                    com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.loadUrl2(view, url);
                } else {
                    view.loadUrl(url, headers);
                    com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.loadUrl2(view, url, headers);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.pageReported = false;
        System.currentTimeMillis();
        // Returning true means this client handles every navigation that reaches here itself,
        // including one dropped by the catch above.
        return true;
    }

    @TargetApi(23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        String tag = activity.logTag;
        StringDecoder.decode("");
        // Only main-frame failures set loadError; errors for sub-resources of the page are
        // ignored.
        if (request.isForMainFrame()) {
            activity.loadError = true;
        }
    }
}
