/*
 * WebViewClient for a BaseWebViewFragment. Each URL load is first offered to
 * WebViewUtils.handleUrlScheme. A URL it does not take is loaded in the same WebView, with the
 * fragment's pageFinished cleared and the load passed to the SensorsData tracking helper. Load
 * errors go to the default handler after a decode call.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xiang.yun.major.adcore.web.BaseWebViewFragment;

public class WebFragmentClient extends WebViewClient {

    public final BaseWebViewFragment fragment;

    public WebFragmentClient(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean result = WebViewUtils.handleUrlScheme(fragment.getContext(), url);
        if (result) {
            return result;
        }

        // pageFinished is cleared before the new load starts.
        fragment.pageFinished = false;
        view.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(view, url);
        // Returning true tells the WebView this load is handled here, because loadUrl has already
        // been called.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        String tag = fragment.tag;
        StringDecoder.decode("");
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
