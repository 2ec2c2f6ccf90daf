/*
 * Handles clicks on the web activity's back control. It either closes the activity or hands the
 * back action to a script running in the page.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xiang.yun.major.adcore.web.XYWebActivity;

public final class WebActivityBackClickListener implements View.OnClickListener {
    public final XYWebActivity activity;

    public WebActivityBackClickListener(XYWebActivity xYWebActivity) {
        this.activity = xYWebActivity;
    }

    @Override
    public final void onClick(View view) {
        XYWebActivity xYWebActivity = this.activity;
        // The activity finishes unless it takes over back, has a WebView, finished loading and hit
        // no error. The script runs only in that case.
        if (!xYWebActivity.takeOverBack || xYWebActivity.webView == null || !xYWebActivity.pageLoaded || xYWebActivity.hasError) {
            xYWebActivity.finish();
        } else {
            WebViewHelper.invoke(xYWebActivity.webView, StringDecoder.decode(""));
        }
        // The click is reported to the analytics helper after either branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
