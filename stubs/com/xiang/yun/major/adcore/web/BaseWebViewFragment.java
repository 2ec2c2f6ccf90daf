// Stand-in for the maker's SDK com.xiang.yun (not served here): the base web-page fragment: a page that loads its url, with an error view when loading fails.
package com.xiang.yun.major.adcore.web;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BaseWebViewFragment extends Fragment {
    public String tag = "BaseWebViewFragment";
    public String url;
    public WebView webView;
    public ViewGroup contentLayout;
    public FrameLayout errorLayout;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable timeoutRunnable;
    public boolean loadError;
    public boolean pageFinished;
    public boolean skipProgressComplete;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        contentLayout = new FrameLayout(inflater.getContext());
        errorLayout = new FrameLayout(inflater.getContext());
        errorLayout.setVisibility(View.GONE);
        root.addView(contentLayout);
        root.addView(errorLayout);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public void initData() {
        if (webView == null) {
            webView = new WebView(requireContext());
            webView.setWebViewClient(new WebViewClient());
            contentLayout.addView(webView);
        }
        load();
    }

    void load() {
        loadError = false;
        pageFinished = false;
        if (url != null && !url.isEmpty()) webView.loadUrl(url);
    }

    public void hideLoading() {
    }

    public void onLoadFailed() {
        loadError = true;
        if (contentLayout != null) contentLayout.setVisibility(View.GONE);
        if (errorLayout != null) errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
