/*
 * Loads one express banner ad from the ad SDK and shows it in the view holder's container.
 * notifyTimeout builds a request with buildAdSlot5 and keeps the first ad returned. It then
 * installs a listener that passes click, show and render events to the shared listener, and starts
 * rendering. showAd later adds the rendered view and a dislike callback, destroyAd releases the
 * ad, and getToken uses the same request for a bidding token. The load callback sets expressAd and
 * interactionListener, so showAd does nothing while expressAd is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

import org.json.JSONObject;

public class ExpressBannerAd extends BaseBidAdLoader {
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    public TTNativeExpressAd expressAd;
    /**
     * Passed as the accepted express view height next to the computed width; starts at 0.
     */
    public int expressHeight = 0;


    public ExpressBannerAd(Context context, AdSource2 source, PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener2 adEventListener, NativeAdViewHolder viewHolder, String posId) {
        super(context, source, positionConfigItem, adEventListener, viewHolder, posId);
    }

    @Override
    public void destroyAd() {
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    public final AdSlot buildAdSlot5() {
        // Use the container's inner width when it is already laid out, else a default width
        ViewGroup container;
        int containerWidth;
        int adW;
        // Example: a container 1080px wide with 24px padding on each side gives 1032px, which
        // px2dp converts; an unmeasured container (width 0) falls back to 320.
        if (viewHolder != null && (container = viewHolder.adContainer) != null
                && (containerWidth = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd()) > 0) {
            adW = CoroutineLauncher.px2dp(containerWidth);
        } else {
            adW = 320;
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adW, expressHeight)
                .setImageAcceptedSize(640, 320);
        // The bid is attached only when non-empty, so a null or empty bid sends a plain request.
        if (!TextUtils.isEmpty(bid)) {
            builder.withBid(bid);
        }
        // Runs after the base settings so its additions apply to the final slot.
        applyPrimeSettings(builder);
        return builder.build();
    }

    @Override
    public void showAd(Activity activity) {
        // Adding the view only when it has no parent avoids the IllegalStateException that addView
        // throws for a child already attached, so repeated calls are harmless.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (viewHolder != null && viewHolder.adContainer != null) {
                expressAd.setDownloadListener(new AdDownloadListener());
                expressAd.setExpressInteractionListener(interactionListener);
                // Choosing a dislike reason removes the ad view and reports the ad as closed.
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int selectIndex, String dislikeContent, boolean enforce) {
                        if (expressAd != null) {
                            CoroutineLauncher.releaseView(expressAd.getExpressAdView());
                        }
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
                viewHolder.adContainer.addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    public String getToken() {
        // Built from the same slot as the load, so the token matches the requested size and bid
        // settings.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 1);
    }

    @Override
    public void notifyTimeout() {
        AdSlot adSlot = buildAdSlot5();
        // This performs the actual banner load; success and failure are both handled
        // asynchronously below.
        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                String loadErrorMsg = StringUtils2.newBuilderInt(code).append(StringDecoder.decode("")).append(message).toString();
                reportError(loadErrorMsg);

                // After the failure is reported, a reload is attempted.
                retryLoad();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result is ignored and the listener gets no callback.
                if (list.size() != 0) {
                    expressAd = list.get(0);

                    applyMapFields(expressAd.getMediaExtraInfo());

                    expressAd.setDownloadListener(new AdDownloadListener());
                    interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            if (listener != null) {
                                listener.onAdClicked();
                            }
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            AdLoader loader = ExpressBannerAd.this;
                            // The pending-show flag is cleared before listeners hear of the
                            // impression.
                            loader.awaitingShow = false;
                            if (loader.listener != null) {
                                loader.listener.onAdShowed();
                            }
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            // A render failure triggers a reload instead of being reported as an
                            // error.
                            retryLoad();
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // Loaded is signalled only after rendering succeeds, so listeners
                            // never see an ad whose view is not ready.
                            if (listener != null) {
                                listener.onAdLoaded();
                            }
                            StringDecoder.decode("");
                        }
                    };
                    expressAd.setExpressInteractionListener(interactionListener);
                    expressAd.render();
                }
            }
        });
    }



    @Override
    public Object getReflectJson() throws Throwable {
        // Reads a chain of nested fields from the loaded ad by reflection and casts the last one
        // to JSONObject; a missing field or wrong type throws to the caller.
        return (JSONObject) StringUtils2.getFieldValue("",
                StringUtils2.reflectFieldValue("",
                        StringUtils2.reflectFieldValue("",
                                ReflectUtils.reflect(expressAd))));

    }
}
