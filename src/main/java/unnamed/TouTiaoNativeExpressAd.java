/*
 * Bid-capable loader for a TTAdSdk interaction express ad. createAdSlot builds the request from
 * the code id, a height chosen by style and an optional bid. notifyTimeout sends the load, keeps
 * the first ad returned, attaches the download and interaction listeners and renders the ad;
 * render and interaction events are then relayed to loadCallback. showAd displays the stored ad in
 * an Activity, and destroy releases it. The expressAd field links these steps and is null before a
 * successful load and after destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TouTiaoNativeExpressAd extends BaseBidAdLoader {
    /**
     * Read once in the constructor; createAdSlot uses it to pick the express view height.
     */
    public int adStyle;
    /**
     * Set by a successful load and cleared by destroy; while it is null, showAd does nothing.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Created on load and kept so that showAd can attach it again just before showing.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    public TouTiaoNativeExpressAd(Context context, AdSlotInfo adSlotInfo, PositionConfigBean.PositionConfigItem positionConfigItem, AdLoadCallback2 adLoadCallback, NativeAdViewHolder adConfig, String str) {
        super(context, adSlotInfo, positionConfigItem, adLoadCallback, adConfig, str);
        this.adStyle = positionConfigItem.getAdStyle();
    }

    @Override
    public void destroy() {
        super.destroy();
        TTNativeExpressAd ad = this.expressAd;
        if (ad != null) {
            ad.destroy();
            // Clearing the field after destroying the ad means a later showAd finds null and shows
            // nothing.
            this.expressAd = null;
        }
    }

    public final AdSlot createAdSlot() {
        int height;
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1);
        int style = this.adStyle;
        // Width is fixed at 350. Style 52 gives a height of 350, style 53 gives 525, style 54
        // gives 232, and any other style gives 0; for example, style 53 asks for a 350 by 525
        // view.
        if (style == 52) {
            height = 350;
        } else if (style == 53) {
            height = 525;
        } else if (style == 54) {
            height = 232;
        } else {
            height = 0;
        }
        AdSlot.Builder sizedBuilder = builder.setExpressViewAcceptedSize(350, height).setImageAcceptedSize(640, 320);
        // withBid is applied only for a non-empty bid; with no bid the slot is built without one.
        if (!TextUtils.isEmpty(this.bid)) {
            sizedBuilder.withBid(this.bid);
        }
        // applyPrimeSettings runs after the size and bid are set and before build.
        applyPrimeSettings(sizedBuilder);
        return sizedBuilder.build();
    }

    @Override
    public void showAd(Activity activity) {
        TTNativeExpressAd ad = this.expressAd;
        if (ad != null && activity != null) {
            // A new download listener is set on each show, and the stored interaction listener is
            // attached again before showing.
            ad.setDownloadListener(new AdDownloadListener());
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            this.expressAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    public String getToken() {
        // The token is computed from a freshly built slot, so it reflects the current code id,
        // style and bid.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 2);
    }

    @Override
    public void notifyTimeout() {
        AdSlot slot = createAdSlot();
        // This override starts the ad load, and all results arrive through the listener below.
        createAdNative2().loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int i, String str) {
                String tag = TouTiaoNativeExpressAd.this.tag;
                StringDecoder.decode("");
                StringDecoder.decode("");
                // The error is reported as the code, a decoded separator and the message, and then
                // a load failure is signalled.
                TouTiaoNativeExpressAd.this.reportError(StringUtils2.newBuilderInt(i).append(StringDecoder.decode("")).append(str).toString());
                TouTiaoNativeExpressAd.this.notifyLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty list counts as a failure. Only the first ad is kept, and any further
                // ads are ignored.
                if (list.size() == 0) {
                    TouTiaoNativeExpressAd.this.notifyLoadFailed();
                    return;
                }
                TouTiaoNativeExpressAd.this.expressAd = list.get(0);
                TouTiaoNativeExpressAd loader = TouTiaoNativeExpressAd.this;
                // The ad's media extra info is passed to applyMapFields before the ad is rendered.
                loader.applyMapFields(loader.expressAd.getMediaExtraInfo());
                TouTiaoNativeExpressAd.this.expressAd.setDownloadListener(new AdDownloadListener());
                TouTiaoNativeExpressAd.this.interactionListener = new TTNativeExpressAd.AdInteractionListener() {

                    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.AdInteractionListener
                    public void onAdClicked(View view, int i) {
                        String tag = TouTiaoNativeExpressAd.this.tag;
                        StringDecoder.decode("");
                        if (TouTiaoNativeExpressAd.this.loadCallback != null) {
                            TouTiaoNativeExpressAd.this.loadCallback.onAdClicked();
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.AdInteractionListener
                    public void onAdShow(View view, int i) {
                        String tag = TouTiaoNativeExpressAd.this.tag;
                        StringDecoder.decode("");
                        if (TouTiaoNativeExpressAd.this.loadCallback != null) {
                            TouTiaoNativeExpressAd.this.loadCallback.onAdShowed();
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.AdInteractionListener
                    public void onRenderFail(View view, String str, int i) {
                        String tag = TouTiaoNativeExpressAd.this.tag;
                        StringDecoder.decode("");
                        // A render failure is reported as a load failure, not as a loadCallback
                        // event.
                        TouTiaoNativeExpressAd.this.notifyLoadFailed();
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.AdInteractionListener
                    public void onRenderSuccess(View view, float f, float f2) {
                        // onAdLoaded is signalled only after rendering succeeds, not when the ad
                        // data arrives.
                        if (TouTiaoNativeExpressAd.this.loadCallback != null) {
                            TouTiaoNativeExpressAd.this.loadCallback.onAdLoaded();
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.AdInteractionListener
                    public void onAdDismiss() {
                        String tag = TouTiaoNativeExpressAd.this.tag;
                        StringDecoder.decode("");
                        if (TouTiaoNativeExpressAd.this.loadCallback != null) {
                            TouTiaoNativeExpressAd.this.loadCallback.onAdClosed();
                        }
                    }
                };
                TouTiaoNativeExpressAd.this.expressAd.setExpressInteractionListener(TouTiaoNativeExpressAd.this.interactionListener);
                // render is called after both listeners are attached, so render results reach
                // them.
                TouTiaoNativeExpressAd.this.expressAd.render();
            }
        });
    }

    @Override
    public Object extractJsonObject() throws Throwable {
        // Needs a loaded expressAd. It reads a private field of the ad by reflection, calls a
        // no-argument method on that field's value and casts the result to JSONObject. A missing
        // member, a null ad or a different result type throws to the caller, as the throws clause
        // allows.
        Field declaredField = this.expressAd.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this.expressAd);
        return (JSONObject) obj.getClass().getDeclaredMethod(StringDecoder.decode("")).invoke(obj, new Object[0]);
    }
}
