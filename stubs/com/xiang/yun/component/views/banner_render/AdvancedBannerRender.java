// Stand-in for the maker's SDK com.xiang.yun (not served here): renders a feed ad's image or video into a container (nothing to render here).
package com.xiang.yun.component.views.banner_render;

import android.view.ViewGroup;

public class AdvancedBannerRender {
    private final ViewGroup container;
    private final int cornerRadius;
    private int imageStyle;
    private int videoMode;

    public AdvancedBannerRender(ViewGroup container) {
        this(container, 0);
    }

    public AdvancedBannerRender(ViewGroup container, int cornerRadius) {
        this.container = container;
        this.cornerRadius = cornerRadius;
    }

    public void setImageStyle(int imageStyle) { this.imageStyle = imageStyle; }

    public void setVideoMode(int videoMode) { this.videoMode = videoMode; }
}
