// Stand-in for the maker's SDK com.xiang.yun (not served here): the base of a feed ad's view style: inflates the style's layout into the container; the subclass names its views.
package com.xiang.yun.component.views.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.xiang.yun.component.views.banner_render.AdvancedBannerRender;

public abstract class BaseFeedRender implements INativeAdRender {
    protected final Context context;
    /** The inflated ad view. */
    protected final ViewGroup mAdContainer;
    private AdvancedBannerRender bannerRender;

    public BaseFeedRender(Context context, ViewGroup container) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(getAdContainerLayout(), container, false);
        mAdContainer = view instanceof ViewGroup ? (ViewGroup) view : container;
        initBannerRender();
    }

    public Context getContext() { return context; }

    public void setBannerRender(AdvancedBannerRender bannerRender) { this.bannerRender = bannerRender; }

    public AdvancedBannerRender getBannerRender() { return bannerRender; }

    public abstract int getAdContainerLayout();
    public abstract ImageView getAdTagIV();
    public abstract TextView getAdTitleTV();
    public abstract TextView getDesTV();
    public abstract View getIconIV();
    public abstract ImageView getBannerIV();
    public abstract ViewGroup getBannerContainer();
    public abstract TextView getBtnTV();
    public abstract View getCloseBtn();
    public abstract View getClickView();
    public abstract void initBannerRender();
}
