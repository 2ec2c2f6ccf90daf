/*
 * Bidding ad loader for a template-rendered native ad. apply sizes and starts the request, and its
 * listener stores the returned view, reports its price and extras, and forwards exposure, click
 * and close events to the event listener. show then renders that view and mounts it, centred, in
 * the holder's container. After the auction, fetchAd sends a win notice carrying lowerPrice and
 * showWithSource sends a loss notice, each only once an ad view exists. getRawJson reaches the
 * ad's raw JSON by walking four named fields through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class QqNativeExpressLoader extends BiddingAd {
    public NativeExpressADView nativeAdView;

    public QqNativeExpressLoader(Context context, AdSource2 adSourceInfo, PositionConfigBean.PositionConfigItem adPositionInfo, AdEventListener2 adEventListener, NativeAdViewHolder viewHolder, String slotName) {
        super(context, adSourceInfo, adPositionInfo, adEventListener, viewHolder, slotName);
    }

    @Override
    public void show(Activity activity) {
        // The parent check keeps the same view from being added twice, since Android rejects
        // adding a view that already has a parent. A missing view, holder or container makes show
        // do nothing.
        if (nativeAdView != null && nativeAdView.getParent() == null) {
            NativeAdViewHolder viewHolder = this.viewHolder;
            if (viewHolder == null) {
                return;
            }
            ViewGroup adContainer = viewHolder.adContainer;
            if (adContainer == null) {
                return;
            }
            nativeAdView.render();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the wrapper frame spans the
            // container's width and wraps its height, while the ad view inside wraps both
            // dimensions and sits centred.
            FrameLayout.LayoutParams rootlayoutParams = new FrameLayout.LayoutParams(-1, -2);
            FrameLayout rootlayout = new FrameLayout(activity);
            rootlayoutParams.gravity = Gravity.CENTER;
            adContainer.addView(rootlayout, rootlayoutParams);
            FrameLayout.LayoutParams nativeAdLayoutParams = new FrameLayout.LayoutParams(-2, -2);
            nativeAdLayoutParams.gravity = Gravity.CENTER;
            rootlayout.addView(nativeAdView, nativeAdLayoutParams);
            CoroutineLauncher.setClickListener(rootlayout, nativeAdView, new QqAdClickListener(this));
        }
    }

    @Override
    public void showWithSource(String competingSources, int lossReason) {
        // Nothing is sent when no ad view was loaded, so a loss reported without a successful load
        // is dropped.
        if (nativeAdView != null) {
            StringDecoder.decode("");
            adSourceInfo.getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            nativeAdView.sendLossNotification(lossReason, 1, competingSources);
        }
    }

    @Override
    public void apply() {
        NativeExpressAD.NativeExpressADListener expressAdListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                StringDecoder.decode("");
                // Only the first view is kept, and an empty list is treated as a failed load
                // rather than as a load with nothing to show.
                if (!list.isEmpty()) {
                    nativeAdView = list.get(0);
                    AdData bindData = nativeAdView.getBoundData();
                    // Price is reported only when the view exposes bound data; without it the ad
                    // still counts as loaded.
                    if (bindData != null) {
                        reportPrice(bindData.getECPM(), bindData.getECPMLevel());
                    }
                    applyExtras(nativeAdView.getExtraInfo());
                    // loaded is set before the event listener hears onAdLoaded, so code reacting
                    // to that event already sees the ad as loaded.
                    loaded = true;
                    if (adEventListener != null) {
                        adEventListener.onAdLoaded();
                    }
                } else {
                    onLoadFailed();
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                StringDecoder.decode("");
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                StringDecoder.decode("");
                if (adEventListener != null) {
                    adEventListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                StringDecoder.decode("");
                if (adEventListener != null) {
                    adEventListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                StringDecoder.decode("");
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                StringDecoder.decode("");
                if (adEventListener != null) {
                    adEventListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                StringDecoder.decode("");
                // A no-fill first calls sendLossNotice, then marks the load failed and reports the
                // SDK's error code joined to its message.
                sendLossNotice("", 0, 3);
                onLoadFailed();
                reportError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                StringDecoder.decode("");
            }
        };
        // An activity is preferred as the request context, and hostContext is the fallback when
        // there is none.
        Context context = getActivity();
        if (context == null) {
            context = hostContext;
        }
        // Width starts at 320 dp and is replaced by the container's inner width, converted from px
        // to dp, once the container has a positive laid-out width. Example: a 1080 px container
        // with 24 px padding on each side at density 3 gives 1032 px, which is 344 dp.
        int width = 320;
        NativeAdViewHolder viewHolder = this.viewHolder;
        if (viewHolder != null) {
            ViewGroup adContainer = viewHolder.adContainer;
            if (adContainer != null) {
                int containerWidth = adContainer.getWidth() - adContainer.getPaddingLeft() - adContainer.getPaddingRight();
                if (containerWidth > 0) {
                    width = SizeUtils.px2dp(containerWidth);
                }
            }
        }
        // A non-empty requestId selects the constructor that also takes it; otherwise the
        // four-argument form is used.
        NativeExpressAD nativeExpressView = TextUtils.isEmpty(requestId) ? new NativeExpressAD(context, new ADSize(width, -2), codeId, expressAdListener)
                : new NativeExpressAD(context, new ADSize(width, -2), codeId, expressAdListener, requestId);
        nativeExpressView.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressView.loadAD(1);
    }

    @Override
    public void fetchAd() {
        if (nativeAdView != null) {
            nativeAdView.sendWinNotification(lowerPrice);
        }
    }

    @Override
    public Object getRawJson() throws Throwable {
        // Each step reads one named field through reflection from the object returned by the step
        // before, looking on superclasses for the last two. A null at any step throws, and the
        // throws clause passes that to the caller.
        Object mgr = CoroutineLauncher.getFieldValue(nativeAdView, nativeAdView.getClass(), StringDecoder.decode(""));
        Object localVar = CoroutineLauncher.getFieldValue(mgr, mgr.getClass(), StringDecoder.decode(""));
        Object pVar = CoroutineLauncher.getFieldValue(localVar, localVar.getClass().getSuperclass(), StringDecoder.decode(""));
        return (JSONObject) CoroutineLauncher.getFieldValue(pVar, pVar.getClass().getSuperclass(), StringDecoder.decode(""));
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }
}
