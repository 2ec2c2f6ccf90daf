/*
 * Shows one native ad inside the dialog_ad container of the call-ended layout, but only when
 * AccountState reports the user as neither logged in nor VIP. init stores the container in mAd,
 * and showAd(Activity) then stores the activity, builds an XYAdHandler around a NativeAdViewHolder
 * pointing at that container and starts loading. A successful load shows the ad and makes this
 * view visible, and a click on the ad runs the Runnable set through setOnClick.
 */
package com.eltaria.callmodule.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.eltaria.callmodule.R;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import unnamed.AccountState;
import unnamed.AdListener;
import unnamed.NativeAdViewHolder;
import unnamed.StringDecoder;

public class AdView extends com.eltaria.callmodule.ui.view.BaseView {
    private static final String TAG = AdView.class.getSimpleName();
    // 请求广告个数
    private static final int AD_COUNT = 1;
    private XYAdHandler mAdWorker;
    private FrameLayout mAd;
    private android.widget.ImageView mImagePoster;
    private Button mDownloadButton;

    /**
     * Set by the public showAd before the private one runs, because the handler is built with it
     * and later shown with it.
     */
    private Activity mActivity;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_callended_ad;
    }

    @Override
    public void init() {
        mAd = findViewById(R.id.dialog_ad);
    }

    /**
     * Optional; while it is null, clicks on the ad run nothing here.
     */
    private Runnable onClick;

    public void setOnClick(Runnable onClick) {
        this.onClick = onClick;
    }

    private void onClickAd(){
        if(onClick != null){
            onClick.run();
        }
    }

    public void showAd(Activity activity){
        this.mActivity = activity;
        showAd();
    }

    private void showAd() {
        // needShow is true only when both flags are false; otherwise nothing is loaded and the
        // view's visibility is left alone.
        boolean needShow = !AccountState.isLoggedIn && !AccountState.isVip();
        if (!needShow) {
            return;
        }

        NativeAdViewHolder adViewHolder = new NativeAdViewHolder();
        adViewHolder.adContainer = mAd;
        // The handler is kept in a field because onAdLoaded calls show on it; the request is built
        // from a decoded identifier.
        mAdWorker = new XYAdHandler(mActivity, new XYAdRequest(StringDecoder.decode("HAsB")), adViewHolder, new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdWorker.show(mActivity);
                // The view only becomes visible after a successful load, and a failed load leaves
                // its visibility as it was.
                setVisibility(View.VISIBLE);
                setCSAppSceneAdResult(true);
            }

            @Override
            public void onAdFailed(String error) {
                super.onAdFailed(error);
                setCSAppSceneAdResult(false);
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                //曝光埋点
                trackCSAppExposure();
            }

            @Override
            public void onAdClicked() {
                // The click only forwards to onClickAd; unlike the other callbacks, this one does
                // not call the super method.
                onClickAd();
            }

        });
        mAdWorker.load();
    }


    private void setCSAppSceneAdResult(boolean result) {

    }

    private void trackCSAppExposure() {
    }
}
