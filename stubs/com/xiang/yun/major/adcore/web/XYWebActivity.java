// Stand-in for the maker's SDK com.xiang.yun (not served here): the SDK's web-page activity: a plain WebView page loading the url given.
package com.xiang.yun.major.adcore.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class XYWebActivity extends Activity {
    public static final String EXTRA_URL = "url";
    /** Request code of the file chooser. */
    public static int marker = 10000;

    public String logTag = "XYWebActivity";
    public WebView webView;
    public String extraParams;
    public String pageFinishedCallback;
    public boolean debugEnabled;
    public boolean takeOverBack;
    public boolean withDeviceHeaders;
    public boolean usePostRequest;
    public boolean loadError;
    public boolean hasError;
    public boolean pageLoaded;
    public boolean pageReported;
    public boolean loadFinished;
    public boolean loadTimedOut;
    public Object loadJob;
    public Object timerJob;
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessages;
    public final TimeCounter timeCounter = new TimeCounter();

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, XYWebActivity.class).putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        beforeUrlLoad();
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null && !url.isEmpty()) webView.loadUrl(url);
    }

    public void beforeUrlLoad() {
        loadError = false;
        pageLoaded = false;
    }

    public void hideLoading() {
    }

    /** Time spent on the page (ms), as the page's timers add it. */
    public static class TimeCounter {
        public long time;

        public void addTime(long ms) {
            time += ms;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
