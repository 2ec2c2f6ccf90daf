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
    public String oo0oO0;
    /** The fragment's root view. */
    public View o0OOoOOO;
    /** The page's web view. */
    public XYSdkWebView o000ooo0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        o0OOoOOO = super.onCreateView(inflater, container, savedInstanceState);
        o000ooo0 = new XYSdkWebView(inflater.getContext());
        // the id the app's pages look the web view up by
        o000ooo0.setId(getResources().getIdentifier("sign_fuli_webview", "id", inflater.getContext().getPackageName()));
        contentLayout.addView(o000ooo0);
        webView = o000ooo0.oooO0Oo0;
        return o0OOoOOO;
    }

    @Override
    public void initData() {
        url = oo0oO0;
        load();
    }
}
