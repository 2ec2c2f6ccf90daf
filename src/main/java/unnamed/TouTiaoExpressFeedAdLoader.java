/*
 * Loads one draw-feed express ad through the ad SDK and places its view in the holder's container.
 * buildAdSlot4 sizes the request to the laid-out container, or to the screen, and adds the bid
 * when one is set; getToken uses the same slot to request a bidding token. The request itself is
 * issued from notifyTimeout, whose listener keeps the first returned ad in expressAd, attaches
 * download and interaction listeners, and renders it. Only a successful render reports loaded.
 * showAd then adds the rendered view, and destroy releases the ad and clears the field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TouTiaoExpressFeedAdLoader extends BaseBidAdLoader {
    /**
     * Null until a load returns an ad, and null again after destroy; showAd checks it.
     */
    public TTNativeExpressAd expressAd;

    public TouTiaoExpressFeedAdLoader(Context context, AdSource2 positionItem,
                                      PositionConfigBean.PositionConfigItem requestParams, AdEventListener2 callback,
                                      NativeAdViewHolder holder, String codeId) {
        super(context, positionItem, requestParams, callback, holder, codeId);
    }

    /**
     * Builds the draw-feed slot, sized to the ad container when it has been laid out, else to the screen.
     */
    public final AdSlot buildAdSlot4() {
        int templateWidth = ScreenUtils.getAppScreenWidth();
        int templateHeight = ScreenUtils.getAppScreenHeight();

        if (this.holder != null) {
            ViewGroup container = this.holder.adContainer;
            if (container != null) {
                final int containerWidth = container.getWidth();
                final int containerHeight = container.getHeight();
                // A container that has not been measured yet reports 0, so in that case the screen
                // size is kept. A 1080x600 container is used as is.
                if (containerWidth > 0 && containerHeight > 0) {
                    templateWidth = containerWidth;
                    templateHeight = containerHeight;
                }
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(CoroutineLauncher.pxToDp(templateWidth), CoroutineLauncher.pxToDp(templateHeight))
                .setImageAcceptedSize(templateWidth, templateHeight)
                .setOrientation(TTAdConstant.VERTICAL);

        // The bid string is attached only when it is non-empty.
        if (!TextUtils.isEmpty(this.bid)) {
            builder.withBid(this.bid);
        }

        // Shared builder settings from the base class are applied last, just before build.
        applyPrimeSettings(builder);

        return builder.build();
    }

    @Override
    public Object getAdExtras() throws Throwable {
        // Follows two nested fields of expressAd by reflection, calls a method on the inner object
        // and casts the result to JSONObject. A lookup failure or a wrong type propagates to the
        // caller, and expressAd must already be loaded.
        final ReflectUtils tempValue = StringUtils2.reflectFieldValue("", ReflectUtils.reflect(expressAd));
        ReflectUtils nestedValue = StringUtils2.reflectFieldValue("", tempValue);
        return (JSONObject) StringUtils2.reflectMethodValue("",
                nestedValue);
    }

    @Override
    public String getToken() {
        // The token is requested with the same slot as the real load, using the container size and
        // bid as they are at this moment.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, AdSlot.TYPE_DRAW_FEED);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first. The SDK ad is then destroyed and the field is nulled, so a
        // second destroy or a later showAd does nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void notifyTimeout() {
        AdSlot adSlot = buildAdSlot4();
        TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Error code and message are joined into one string for reportError, then the load
                // is marked failed.
                reportError(StringUtils2.newBuilderInt(i).append(StringDecoder.decode("")).append(s).toString());
                onLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty list counts as a failure; from a longer list only the first ad is kept,
                // matching setAdCount(1).
                if (list.size() == 0) {
                    onLoadFailed();
                    return;
                }
                expressAd = list.get(0);
                // The ad's media extra info is handed to applyMapFields before rendering.
                applyMapFields(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AdDownloadListener());
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (callback != null) {
                            callback.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if (callback != null) {
                            callback.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        StringDecoder.decode("");
                        // A render failure is treated as a load failure, because loaded is sent
                        // only from onRenderSuccess.
                        onLoadFailed();
                        reportError(StringUtils2.newBuilderInt(i).append(StringDecoder.decode("")).append(s).toString());
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        if (callback != null) {
                            callback.onAdLoaded();
                        }
                    }
                });
                // The interaction listener is set before render(), so its result reaches
                // onRenderFail or onRenderSuccess.
                expressAd.render();

            }
        };
        // A new listener and request are created on each call, and a successful response replaces
        // expressAd.
        createAdNative2().loadExpressDrawFeedAd(adSlot, listener);
    }

    @Override
    public void showAd(Activity activityContext) {
        if (expressAd != null) {
            View view = expressAd.getExpressAdView();
            // The view is added only when it has no parent, so calling showAd again does not add
            // it twice; adding a view that already has a parent would throw.
            if (view.getParent() == null && holder != null && holder.adContainer != null) {
                holder.adContainer.addView(expressAd.getExpressAdView());
            }
        }
    }

}
