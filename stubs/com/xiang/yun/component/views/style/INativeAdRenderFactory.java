// Stand-in for the maker's SDK com.xiang.yun (not served here): makes the render of a native ad.
package com.xiang.yun.component.views.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.AdAdapter;

public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int type, Context context, ViewGroup parent, AdAdapter<?> adapter);
}
