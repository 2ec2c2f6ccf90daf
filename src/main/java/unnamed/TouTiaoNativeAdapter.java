/*
 * Requests, renders and shows a native express ad through the ByteDance open ad SDK. buildAdSlot3
 * sizes the slot from the container's inner width in dp and attaches any bid; getToken uses that
 * slot for a bidding token, and notifyTimeout uses it to load. The load callback keeps the first
 * ad, installs an interaction listener and renders it; onRenderSuccess stores the view and its
 * size, then signals that the ad loaded. showAd attaches the listeners again with a dislike
 * callback and adds the view to the container inside a centered wrapper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TouTiaoNativeAdapter extends BaseBidAdLoader {
    /**
     * Taken from the first ad of a successful load; onDestroy destroys it and sets it back to
     * null.
     */
    public TTNativeExpressAd expressAd;
    public TTNativeExpressAd.ExpressAdInteractionListener expressListener;
    /**
     * The rendered size from onRenderSuccess; it stays zero until then, and showAd then adds the
     * view without an explicit size.
     */
    public int adHeight;
    public int adWidth;
    /**
     * showAd adds this view only while it has no parent, so repeated showAd calls do not add it
     * twice.
     */
    public View adView;

    public TouTiaoNativeAdapter(Context context, AdSource2 sourceInfo, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 callback,
                                NativeAdViewHolder adContainer, String codeId) {
        super(context, sourceInfo, positionConfigItem, callback, adContainer, codeId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    public final AdSlot buildAdSlot3() {
        // The default of 320 dp applies when there is no container or its inner width is not
        // positive, for example 0 before layout.
        int width = 320;
        if (viewHolder != null && viewHolder.adContainer != null) {
            ViewGroup adContainer = viewHolder.adContainer;
            int containerPaddingLeft = adContainer.getPaddingLeft();
            int containerPaddingRight = adContainer.getPaddingRight();
            int containerWidth = adContainer.getWidth();
            // Example: a 1080 px container with 24 px padding on each side gives 1032 px, which
            // pxToDp converts.
            int expressAdWidth = containerWidth - containerPaddingLeft - containerPaddingRight;
            if (expressAdWidth > 0) {
                width = CoroutineLauncher.pxToDp(expressAdWidth);
            }
        }
        int height = 0;//自动高度
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320);
        if (!TextUtils.isEmpty(bid)) {
            builder.withBid(bid);
        }
        applyPrimeSettings(builder);
        return builder.build();
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing without an activity, because the dislike callback needs one.
        if (activity == null) {
            StringDecoder.decode("");
            return;
        }
        if (expressAd != null) {
            expressAd.setDownloadListener(new AdDownloadListener());
            expressAd.setExpressInteractionListener(expressListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Choosing a dislike option removes the ad view and reports the ad as closed.
                    if (expressAd != null) {
                        View adView = expressAd.getExpressAdView();
                        CoroutineLauncher.removeAdView(adView);
                    }
                    if (loadCallback != null) {
                        loadCallback.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });
        }
        // The view is added only after a render succeeded, only while it is detached, and only
        // into an existing container.
        if (adView != null && adView.getParent() == null && viewHolder != null && viewHolder.adContainer != null) {
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The wrapper fills the width, wraps its height and sits centered; the ad goes inside
            // it at its rendered size when that size is known.
            FrameLayout wrapper = new FrameLayout(activity);
            FrameLayout.LayoutParams wrapperLp = (FrameLayout.LayoutParams) layoutParams;
            wrapperLp.gravity = Gravity.CENTER;
            viewHolder.adContainer.addView(wrapper, layoutParams);
            if (adWidth > 0 && adHeight > 0) {
                FrameLayout.LayoutParams adLp = new FrameLayout.LayoutParams(adWidth, adHeight);
                adLp.gravity = Gravity.CENTER;
                wrapper.addView(adView, adLp);
            } else {
                wrapper.addView(adView);
            }
        }
    }

    @Override
    public String getToken() {
        // Uses the same slot as the load, so size and bid settings match.
        AdSlot adSlot = buildAdSlot3();
        TTAdManager adManager = TTAdSdk.getAdManager();
        int expectTemplateInfo = 5;
        return adManager.getBiddingToken(adSlot, true, expectTemplateInfo);
    }

    @Override
    public void notifyTimeout() {
        // Performs the actual load; results arrive through the listener below.
        AdSlot adSlot = buildAdSlot3();
        TTAdNative adNative = createAdNative2();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                handleError(CommonUtils.newBuilderInt(code).append(StringDecoder.decode("")).append(message).toString());
                StringDecoder.decode("");
                StringDecoder.decode("");
                notifyLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result counts as a failure, and only the first ad is ever used.
                if (ads.isEmpty()) {
                    notifyLoadFailed();
                    return;
                }
                StringDecoder.decode("");
                expressAd = ads.get(0);
                // The ad's extra info goes through applyMapFields before rendering starts.
                applyMapFields(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener()); // 注册下载监听器
                expressListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (loadCallback != null) {
                            loadCallback.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (loadCallback != null) {
                            loadCallback.onAdShowed();
                        }
                    }

                    //process error
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        StringDecoder.decode("");
                        handleError(CommonUtils.newBuilderInt(code).append(StringDecoder.decode("")).append(msg).toString());
                        // A render failure is reported as a load failure, so onAdLoaded fires only
                        // after a render succeeds.
                        notifyLoadFailed();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        adView = view;
                        adWidth = DimensionUtils.floatToInt(width);
                        adHeight = DimensionUtils.floatToInt(height);
                        StringDecoder.decode("");
                        if (loadCallback != null) {
                            loadCallback.onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(expressListener);
                // render leads to onRenderSuccess or onRenderFail above.
                expressAd.render();
            }
        });
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Returns null when no ad has loaded; otherwise it walks a chain of reflected fields and a
        // reflected method, and any failure propagates.
        return expressAd == null ? null : (JSONObject) CommonUtils.reflectMethodValue("", CommonUtils.reflectFieldValue("",
                CommonUtils.reflectFieldValue("", ReflectUtils.reflect(expressAd))));
    }
}
