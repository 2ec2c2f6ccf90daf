/*
 * Loads and shows a bidding splash ad through the TTAdSdk splash API. notifyTimeout builds an
 * AdSlot and requests a splash with a 5000 ms timeout. It stores the rendered ad in splashAd and
 * forwards show, click and close events to loadCallback, and show3 later places that ad into the
 * holder's container. When the position config enables useIcon, the slot is sized to the
 * container, and show3 also records the splash view, its screen position, the window size and a
 * small-window size in the shared SplashAdManager. SplashClickEyeHandler reads these to animate
 * the view into a corner window. The close callback clears the manager's ad reference unless that
 * small window was shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class SplashAdProvider extends BaseBidAdLoader {
    /**
     * Set only in onSplashRenderSuccess; show3, getAdObject and getExtraInfo all read it, and null
     * means nothing has rendered yet.
     */
    public CSJSplashAd splashAd;
    public SplashAdManager clickEyeManager;
    public SplashClickEyeHandler clickEyeHandler;
    /**
     * Read once from the position config; it selects both the slot-building path in createSlot and
     * the small-window setup in show3.
     */
    public final boolean useIcon;

    public SplashAdProvider(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem configItem,
                            AdEventListener2 listener, NativeAdViewHolder holder, String bid) {
        super(context, adSource, configItem, listener, holder, bid);
        useIcon = configItem.isUseIcon();
    }

    /**
     * With useIcon the slot is built here. The requested image size starts at 1080x1920 and is
     * replaced by the container's measured size when both sides are positive, otherwise by the app
     * screen size. A 0x0 container that is not laid out yet therefore falls back to the screen,
     * and with no container at all the 1080x1920 default stays. Without useIcon the shared
     * buildAdSlot path is used.
     */
    public final AdSlot createSlot() {
        AdSlot retSlot;

        if (useIcon) {
            AdSlot.Builder slotBuilder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);

            ViewGroup container = adViewHolder.adContainer;
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    slotBuilder.setImageAcceptedSize(width, height);
                } else {
                    slotBuilder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // The bid string is attached only when non-empty, so a load without a bid sends none.
            if (!TextUtils.isEmpty(bid)) {
                slotBuilder.withBid(bid);
            }

            applyPrimeSettings(slotBuilder);

            retSlot = slotBuilder.build();
        } else {
            retSlot = buildAdSlot();
        }

        return retSlot;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void show3(Activity activity) {
        // Returns silently if no ad has rendered or there is no container to show it in.
        if (splashAd == null || adViewHolder == null || adViewHolder.adContainer == null) {
            return;
        }

        splashAd.showSplashView(adViewHolder.adContainer);

        if (useIcon) {
            StringDecoder.decode("");

            final CSJSplashAd _splashAd = splashAd;
            View splashView = _splashAd.getSplashView();

            // _splashAd is already non-null from the guard at the top; the check that matters here
            // is splashView, which can be null.
            if (_splashAd != null && splashView != null) {
                // flagEnabled is passed as false, so this handler's onSplashClickEyeReadyToShow
                // only marks the window shown and skips the shrink animation.
                clickEyeHandler = new SplashClickEyeHandler(activity, _splashAd, adViewHolder.adContainer, splashView, false);
                _splashAd.setSplashClickEyeListener(clickEyeHandler);

                clickEyeManager = SplashAdManager.getInstance();
                View decorView = activity.getWindow().getDecorView();
                // A soft reference, so the manager's hold on the ad does not by itself keep it
                // alive under memory pressure.
                clickEyeManager.splashAdRef = new SoftReference<>(_splashAd);
                clickEyeManager.adView = splashView;
                // Records the view's screen position and the window size; the handler uses the
                // window size when the container reports zero dimensions.
                splashView.getLocationOnScreen(clickEyeManager.location);
                clickEyeManager.decorWidth = decorView.getWidth();
                clickEyeManager.decorHeight = decorView.getHeight();

                Context appContext = AppBootstrap2.getApp();
                // minSide is the shorter display side in pixels and is used only by the fallback
                // size below.
                int minSide = Math.min(appContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                        appContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                SoftReference<CSJSplashAd> adRef = clickEyeManager.splashAdRef;
                // Prefers the SDK's own small-window size, given in dp and converted to pixels,
                // with index 0 as width and 1 as height. Otherwise, for example on a 1080x2340
                // display, minSide is 1080, so the width is round(1080*0.3)=324 and the height is
                // round(324*16/9)=576.
                if (adRef != null && adRef.get() != null
                        && clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                    clickEyeManager.adWidth = DensityUtils.dp2px(appContext,
                            clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                    clickEyeManager.adHeight = DensityUtils.dp2px(appContext,
                            clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                } else {
                    // Fallback: 30% of the shorter screen side, 9:16 aspect ratio
                    clickEyeManager.adHeight =
                            Math.round((clickEyeManager.adWidth = Math.round(minSide * 0.3F)) * 16 / 9.0F);
                }
            }
        } else {
            StringDecoder.decode("");
        }
    }

    @Override
    public String getToken() {
        // Uses createSlot, so the token request carries the same useIcon sizing and bid as a real
        // load.
        return TTAdSdk.getAdManager().getBiddingToken(createSlot(), true, 3);
    }

    @Override
    public Object getAdObject() {
        return splashAd;
    }

    @Override
    public void notifyTimeout() {
        // This method starts the actual splash load, and the 5000 passed at the end is the SDK
        // load timeout in milliseconds.
        AdSlot adSlot = createSlot();
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Load success alone reports nothing; the ad counts as loaded only once rendering
            // succeeds.
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // Cancels the pending timeout task first, then reports the SDK error code and
                // message joined into one string.
                cancelTimeoutTask();
                onLoadError(error.getCode() + StringDecoder.decode("") + error.getMsg());
                StringDecoder.decode("");
            }

            @Override
            public void onSplashRenderSuccess(final CSJSplashAd ad) {
                StringDecoder.decode("");

                // Stored before onAdLoaded fires, so a listener that calls show3 from onAdLoaded
                // finds the ad.
                splashAd = ad;

                applyMapFields(ad.getMediaExtraInfo());

                // loadCallback is copied to a local so the null check and the call use the same
                // reference.
                final AdEventListener2 listener = loadCallback;
                if (listener != null) {
                    listener.onAdLoaded();
                }

                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AdDownloadListener());
                }
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        StringDecoder.decode("");
                        final AdEventListener2 listener = loadCallback;
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        StringDecoder.decode("");
                        final AdEventListener2 listener = loadCallback;
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        StringDecoder.decode("");

                        // In debug builds, a toast reports when a useIcon ad closes without the
                        // small window having been shown.
                        if (useIcon && clickEyeManager != null) {
                            boolean isClickEyeShow = clickEyeManager.isShown;
                            String msg = StringDecoder.decode("") + isClickEyeShow;
                            if (AppBootstrap2.isDebug() && !isClickEyeShow) {
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        } else if (!useIcon) {
                            StringDecoder.decode("");
                        }

                        // Every close type ends in onAdClosed; types 2 and 4 first report
                        // onVideoFinish, so listeners see finish before close.
                        switch (closeType) {
                            case 1:
                                StringDecoder.decode("");
                                if (loadCallback != null) {
                                    loadCallback.onAdClosed();
                                }
                                break;
                            case 2:
                            case 4:
                                StringDecoder.decode("");
                                if (loadCallback != null) {
                                    loadCallback.onVideoFinish();
                                    loadCallback.onAdClosed();
                                }
                                break;
                            case 3:
                                StringDecoder.decode("");
                                if (loadCallback != null) {
                                    loadCallback.onAdClosed();
                                }
                                break;
                            default:
                                if (loadCallback != null) {
                                    loadCallback.onAdClosed();
                                }
                                break;
                        }

                        // Reads the singleton again rather than clickEyeManager, which stays null
                        // when show3 never ran the useIcon branch.
                        SplashAdManager _clickEyeManager = SplashAdManager.getInstance();
                        boolean clickEyeShown = _clickEyeManager.isShown;

                        // The ad reference is dropped only when the small window never appeared;
                        // if the window is showing, onSplashClickEyeClose clears it later.
                        if (useIcon && !clickEyeShown) {
                            _clickEyeManager.splashAdRef = null;
                        }
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                cancelTimeoutTask();

                // A render failure is reported the same way as a load failure, after cancelling
                // the timeout task.
                onLoadError(error.getCode() + StringDecoder.decode("") + error.getMsg());
                StringDecoder.decode("");
            }
        }, 5000);
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Walks two reflected fields and then one reflected method of the SDK ad object, using the
        // names passed to StringUtils2, and casts the final result to JSONObject. Any failure
        // along the way propagates as Throwable.
        return (JSONObject) StringUtils2.reflectMethodValue("",
                StringUtils2.reflectFieldValue("",
                        StringUtils2.reflectFieldValue("", ReflectUtils.reflect(splashAd))));
    }

    /**
     * Receives the SDK's small-window callbacks for one shown splash ad; the activity is held
     * softly so the handler does not keep it alive.
     */
    public static class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {

        public static final String tag = StringDecoder.decode("");
        /**
         * When false, readiness only marks the window shown and no animation runs.
         */
        public boolean flagEnabled = false;
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;

        public SplashClickEyeHandler(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView,
                                     boolean flagEnabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.flagEnabled = flagEnabled;
        }

        @Override
        public void onSplashClickEyeClick() {
            StringDecoder.decode("");
        }

        @Override
        public void onSplashClickEyeClose() {
            StringDecoder.decode("");
            // Clears the shared reference so the manager stops holding the closed ad.
            SplashAdManager.getInstance().splashAdRef = null;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashClickEyeAd) {
            StringDecoder.decode("");
            // Marked shown before any checks, so the close callback keeps the ad reference even
            // when the animation below is skipped.
            SplashAdManager.getInstance().isShown = true;

            if (activityRef.get() != null && splashAd != null && container != null && flagEnabled) {
                SplashAdManager manager = SplashAdManager.getInstance();
                View view = splashView;
                ViewGroup parentGroup = container;
                SplashAdHolder adHolder = new SplashAdHolder(this, splashClickEyeAd);
                if (view != null && parentGroup != null) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    Context context = parentGroup.getContext();
                    int viewWidth = view.getWidth();
                    int viewHeight = view.getHeight();
                    int groupWidth = parentGroup.getWidth();
                    int groupHeight = parentGroup.getHeight();
                    // A zero-size container that is not laid out falls back to the window size
                    // recorded in show3.
                    int parentWidth = groupWidth == 0 ? manager.decorWidth : groupWidth;
                    int parentHeight = groupHeight == 0 ? manager.decorHeight : groupHeight;
                    int targetWidth = manager.adWidth;
                    // Scale factors map the full view onto the target size; for example, a
                    // 1080x1920 view shrinking to 324x576 gives scaleX and scaleY of 0.3.
                    float scaleX = (float) targetWidth / viewWidth;
                    int targetHeight = manager.adHeight;
                    float scaleY = (float) targetHeight / viewHeight;
                    // Dock on the left or right side, above the bottom margin
                    float targetX = manager.state == 0
                            ? manager.paddingLeft
                            : parentWidth - manager.paddingLeft - targetWidth;
                    // Puts the window's bottom edge paddingBottom above the parent's bottom, with
                    // targetX choosing the left or right edge from manager.state.
                    float targetY = parentHeight - manager.paddingBottom - targetHeight;
                    // The view is detached from its current parent and re-added to the container
                    // at its unscaled size, so the animation runs in the container's coordinates.
                    ViewParent viewParent = view.getParent();
                    if (viewParent instanceof ViewGroup) {
                        ((ViewGroup) viewParent).removeView(view);
                    }
                    parentGroup.addView(view, new FrameLayout.LayoutParams(viewWidth, viewHeight));
                    // clickEyeLayout is only created here and handed to
                    // SplashEyeAnimationListener, together with the start location and target
                    // coordinates, for use when the animation ends.
                    FrameLayout clickEyeLayout = new FrameLayout(context);
                    // With the pivot at the top-left corner, scaling keeps that corner fixed, so x
                    // and y alone decide where the shrunk view lands. The overshoot interpolator
                    // with tension 0 decelerates without overshooting, over manager.timeout
                    // milliseconds.
                    view.setPivotX(0.0F);
                    view.setPivotY(0.0F);
                    // Shrink the splash view into the click-eye window
                    view.animate().scaleX(scaleX).scaleY(scaleY).x(targetX).y(targetY)
                            .setInterpolator(new OvershootInterpolator(0.0F))
                            .setDuration(manager.timeout)
                            .setListener(new SplashEyeAnimationListener(manager, adHolder, view, parentGroup,
                                    targetX, location, targetY, clickEyeLayout));
                }
            }
        }
    }
}
