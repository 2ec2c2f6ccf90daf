/*
 * Drives a BaseWebViewFragment's loading, content and error views from WebView progress. Below 100
 * it only marks the load as failed when there is no network. At 100 it shows either the content or
 * the error view based on that mark, then cancels the fragment's pending timeout. All page state
 * lives in fields of the fragment, which this client reads and resets.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.xiang.yun.major.adcore.web.BaseWebViewFragment;

import java.util.Objects;

public class WebProgressClient extends WebChromeClient {

    public final BaseWebViewFragment fragment;

    public WebProgressClient(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        String url = this.fragment.url;
        String decode = StringDecoder.decode("");
        if (newProgress >= 100) {
            // A set skip flag swallows one completion: the flag is cleared and the method returns,
            // so the views are untouched and the timeout stays posted.
            if (this.fragment.skipProgressComplete) {
                BaseWebViewFragment baseWebViewFragment = this.fragment;
                baseWebViewFragment.skipProgressComplete = false;
                return;
            }
            // On success the loader is hidden, the error layout is gone, and the webview and
            // content are shown; each view is changed only when its visibility differs.
            if (!this.fragment.loadError) {
                this.fragment.hideLoading();
                FrameLayout frameLayout = this.fragment.errorLayout;
                if (frameLayout != null && frameLayout.getVisibility() != View.GONE) {
                    BaseWebViewFragment baseWebViewFragment2 = this.fragment;
                    baseWebViewFragment2.errorLayout.setVisibility(View.GONE);
                }
                WebView webView = this.fragment.webView;
                if (webView != null && webView.getVisibility() != View.VISIBLE) {
                    BaseWebViewFragment baseWebViewFragment3 = this.fragment;
                    baseWebViewFragment3.webView.setVisibility(View.VISIBLE);
                }
                ViewGroup viewGroup = this.fragment.contentLayout;
                if (viewGroup != null && viewGroup.getVisibility() != View.VISIBLE) {
                    BaseWebViewFragment baseWebViewFragment4 = this.fragment;
                    baseWebViewFragment4.contentLayout.setVisibility(View.VISIBLE);
                }
                Objects.requireNonNull(this.fragment);
            } else {
                // On error the error layout is shown, the loader hidden, onLoadFailed called and
                // the content made invisible rather than gone. loadError is then reset, so the
                // next load starts unmarked.
                FrameLayout frameLayout2 = this.fragment.errorLayout;
                if (frameLayout2 != null && frameLayout2.getVisibility() != View.VISIBLE) {
                    BaseWebViewFragment baseWebViewFragment5 = this.fragment;
                    baseWebViewFragment5.errorLayout.setVisibility(View.VISIBLE);
                }
                this.fragment.hideLoading();
                this.fragment.onLoadFailed();
                ViewGroup viewGroup2 = this.fragment.contentLayout;
                if (viewGroup2 != null && viewGroup2.getVisibility() != View.INVISIBLE) {
                    BaseWebViewFragment baseWebViewFragment6 = this.fragment;
                    baseWebViewFragment6.contentLayout.setVisibility(View.INVISIBLE);
                }
                BaseWebViewFragment baseWebViewFragment7 = this.fragment;
                baseWebViewFragment7.loadError = false;
            }
            BaseWebViewFragment baseWebViewFragment8 = this.fragment;
            // The timeout is removed only when both the handler and its runnable exist; if either
            // is null there is nothing to cancel.
            Handler handler = baseWebViewFragment8.handler;
            if (handler != null) {
                Runnable runnable = baseWebViewFragment8.timeoutRunnable;
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                    return;
                }
                return;
            }
            return;
        }
        // An offline progress update below 100 sets loadError, which the next completion turns
        // into the error view. For example, progress 40 while offline sets the flag, and progress
        // 100 then shows the error layout.
        if (!DeviceIds.isNetworkConnected(this.fragment.getActivity())) {
            this.fragment.loadError = true;
        }
    }
}
