// Stand-in for the maker's SDK com.xiang.yun (not served here): the SDK's web view: a frame holding a DSBridge web view that loads the url given.
package com.xiang.yun.major.adcore.web;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import wendu.dsbridge.DWebView;

public class XYSdkWebView extends FrameLayout {
    /** The web view itself. */
    public final DWebView bridgeWebView;
    /** Whether the page takes over the back key. */
    public boolean interceptsBackPress;
    public String logTag = "XYSdkWebView";
    public boolean loadFailed;
    public boolean pageFinished;
    public unnamed.UrlCallback urlCallback;
    public boolean attachDeviceInfo;
    public boolean postRequest;
    public ExtraParams extraParams;

    public XYSdkWebView(Context context) {
        this(context, null);
    }

    public XYSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bridgeWebView = new DWebView(context);
        addView(bridgeWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadUrl(String url) {
        pageFinished = false;
        loadFailed = false;
        if (url != null && !url.isEmpty()) bridgeWebView.loadUrl(url);
    }

    public void destroy() {
        removeView(bridgeWebView);
        bridgeWebView.destroy();
    }

    public static class ExtraParams {
        public String firstParam;
        public String secondParam;
    }
}
