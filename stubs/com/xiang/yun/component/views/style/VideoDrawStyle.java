// Stand-in for the maker's SDK com.xiang.yun (not served here): the view style of a full-screen video (draw) ad.
package com.xiang.yun.component.views.style;

import android.content.Context;
import android.view.ViewGroup;

public class VideoDrawStyle implements INativeAdRender {
    public final Context context;
    public final ViewGroup container;

    public VideoDrawStyle(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }
}
