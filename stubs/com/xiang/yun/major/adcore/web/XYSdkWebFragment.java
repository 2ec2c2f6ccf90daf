// Stand-in for the maker's SDK com.xiang.yun (not served here): the SDK's web-page fragment: an XYSdkWebView loading the url given.
package com.xiang.yun.major.adcore.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class XYSdkWebFragment extends BaseWebViewFragment {
    /** The url to load. */
    public String pageUrl;
    /** The fragment's root view. */
    public View rootView;
    /** The page's web view. */
    public XYSdkWebView sdkWebView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        sdkWebView = new XYSdkWebView(inflater.getContext());
        // the id the app's pages look the web view up by
        sdkWebView.setId(getResources().getIdentifier("sign_fuli_webview", "id", inflater.getContext().getPackageName()));
        contentLayout.addView(sdkWebView);
        webView = sdkWebView.bridgeWebView;
        return rootView;
    }

    @Override
    public void initData() {
        url = pageUrl;
        load();
    }
}
