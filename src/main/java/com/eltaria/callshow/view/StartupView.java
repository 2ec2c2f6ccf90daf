/*
 * Loads and shows one start-up ad inside this layout and reports its end to a `FinishCallback`.
 * `loadAd` checks the account, builds an `XYAdHandler` over the inflated container, starts loading
 * and schedules `timeoutRunnable` for 15 seconds later. The listener callbacks move `state`
 * through the `State` values and, depending on `showRequested`, show the ad or call `finishAd`.
 * `finishAd` is the common exit: it cancels the timeout, destroys the handler and calls
 * `onFinish`.
 */
package com.eltaria.callshow.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.evanescbarren.exhor.R;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.AccountState;
import unnamed.AdListener;
import unnamed.ConfigStore2;
import unnamed.NativeAdViewHolder;
import unnamed.AppBootstrap2;
import unnamed.SensorsTrackUtils;
import unnamed.StartupTimeoutRunnable;
import unnamed.StringDecoder;
import unnamed.TaskScheduler;

/**
 * 开屏
 */
public class StartupView extends RelativeLayout {
    /**
     * Source-retained int constants for `state`; `NO_INIT` is the only value from which `loadAd`
     * starts a request.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State{
        int NO_INIT = -1;    //无初始状态
        int LOADING = 0;
        int LOADED = 1;
        int SHOWING = 2;
        int LOAD_FAILED = 3;
        int SHOW_FAIL = 4;
        int VIDEO_FINISHED = 5;
        int CLOSE = 6;
    }
    /**
     * `volatile` so writes from callbacks are seen by other threads reading `state` or
     * `showRequested`.
     */
    public volatile int state = State.NO_INIT;
    /**
     * While false, a loaded or failed ad is only recorded in `state`, and nothing is shown or
     * finished.
     */
    public volatile boolean showRequested = false;

    /**
     * Scheduled by `loadAd` and cancelled by `onAdLoaded` and `finishAd`, so it can only run if
     * neither happens first.
     */
    public Runnable timeoutRunnable = new StartupTimeoutRunnable(this);

    public XYAdHandler adHandler;
    public FrameLayout adContainer;
    public interface FinishCallback{
        void onFinish();
        void show();
    }
    public FinishCallback finishCallback;
    public long loadStartTime;
    /**
     * The handler check lets a repeated call skip `destroy`, but `finishCallback.onFinish` runs on
     * every call.
     */
    public final void finishAd() {
        TaskScheduler.cancel(timeoutRunnable);
        StringDecoder.decode("");
        if (adHandler != null && !adHandler.isDestroy()){
            adHandler.destroy();
        }
        if (finishCallback != null){
            finishCallback.onFinish();
        }
    }


    public StartupView(Context context) {
        super(context);
        initView();
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StartupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the ad layout into this view, then finds the container the handler draws into. That
     * id comes from a different package's `R` class.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.mjrt, this, true);
        // A clickable view consumes touches, so they do not reach views behind it.
        setClickable(true);

        adContainer = findViewById(com.telravik.tool.image.R.id.ad_container);
    }

    public void loadAd(String adPosition){
        StringDecoder.decode("");
        // The request proceeds only for a user who is neither logged in nor holds the permission.
        // Otherwise `loadAd` returns with `state` still `NO_INIT`, no timeout scheduled and no
        // call to `finishCallback`.
        boolean isVipLimit = !AccountState.loggedIn && !AccountState.hasPermission();
        if (!isVipLimit){
            return;
        }
        // Set before the repeat check, so a second call resets it even though it starts no new
        // request.
        loadStartTime = System.currentTimeMillis();
        // Only the first call, from `NO_INIT` with no handler, starts a request; later calls do
        // nothing.
        if (state != State.NO_INIT || adHandler != null) return;
        NativeAdViewHolder adViewHolder = new NativeAdViewHolder();
        adViewHolder.adRootView = adContainer;
        adHandler = new XYAdHandler((Activity) getContext(), new XYAdRequest(adPosition), adViewHolder, new AdListener() {
            @Override
            public void onAdClosed() {
                StringDecoder.decode("");
                StartupView.this.state = State.CLOSE;
                finishAd();
            }

            @Override
            public void onAdFailed(String error) {
                AppBootstrap2.reportStartup();
                ConfigStore2.logEvent(StringDecoder.decode(""), error);
                StringDecoder.decode("");
                String.format(StringDecoder.decode(""), error);
                StartupView.this.state = State.LOAD_FAILED;
                // A failure before showing was requested only records `LOAD_FAILED`.
                if (showRequested){
                    finishAd();
                }
            }

            @Override
            public void onAdLoaded() {
                ConfigStore2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                AppBootstrap2.reportStartup();
                StartupView.this.state = State.LOADED;
                TaskScheduler.cancel(timeoutRunnable);
                long cost = System.currentTimeMillis() - loadStartTime;
                StringDecoder.decode("");
                StringDecoder.decode("");
                boolean vipEnter = showRequested;
                // With `showRequested` true, a logged-in account ends the flow at once, a live
                // handler shows the ad, and otherwise `finishAd` runs. With `showRequested` false,
                // only `LOADED` is kept.
                boolean showAdImmediately = showRequested && AccountState.loggedIn;
                if (showAdImmediately){
                    ConfigStore2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                    finishAd();
                    return;
                }
                if (showRequested && adHandler != null && !adHandler.isDestroy()){
                    adHandler.show((Activity) getContext());
                    return;
                }
                if (showRequested){
                    finishAd();
                }
            }

            @Override
            public void onAdShowed() {
                SensorsTrackUtils.trackEventWithDuration(StringDecoder.decode(""), true);
                ConfigStore2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                // After `SHOWING`, the flow ends through `onAdClosed`, `onAdShowFailed` or
                // `onVideoFinish`, each of which calls `finishAd`.
                StartupView.this.state = State.SHOWING;
                if (finishCallback != null){
                    finishCallback.show();
                }
            }

            @Override
            public void onAdShowFailed() {
                StringDecoder.decode("");
                StartupView.this.state = State.SHOW_FAIL;
                finishAd();
            }

            @Override
            public void onVideoFinish() {
                StringDecoder.decode("");
                StartupView.this.state = State.VIDEO_FINISHED;
                finishAd();
            }
        });
        // `state` becomes `LOADING` only after `load()` returns, so any state a callback sets
        // during `load()` itself is replaced by `LOADING`.
        adHandler.load();
        state = State.LOADING;

        //全局兜底
        StringDecoder.decode("");
        // Fallback fires 15000 ms (15 s) after the request starts unless `onAdLoaded` or
        // `finishAd` cancels it first.
        TaskScheduler.schedule(timeoutRunnable, 15000L);
    }

    /**
     * Must be set before `loadAd` for `finishAd` to reach the host; while null, `finishAd` only
     * cancels the timeout and destroys the handler.
     */
    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }
}
