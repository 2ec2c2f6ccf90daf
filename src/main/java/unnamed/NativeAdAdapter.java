/*
 * Loads a single native ad for bidding. buildAdSlot6 produces the slot used by both getToken and
 * requestAd. A successful load stores the first ad, applies its media extras and wraps it in a
 * fresh BiddingHelper before notifying the callback. destroy releases the native ad before the
 * parent's cleanup. reflectJson reads a two-step private field chain from nativeAd and casts the
 * result to JSONObject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAdAdapter extends BaseBidAdLoader {
    public TTNativeAd nativeAd;

    public NativeAdAdapter(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem configItem, AdEventListener2 listener, NativeAdViewHolder viewHolder, String slotId) {
        super(context, adSource, configItem, listener, viewHolder, slotId);
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        super.destroy();
    }


    /**
     * Asks for one native ad of type 1 with a 600x257 image, with deep links allowed. A bid string
     * is attached only when non-empty, and applyPrimeSettings runs after these fixed settings.
     */
    public final AdSlot buildAdSlot6() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);

        if (!TextUtils.isEmpty(bid)) {
            builder.withBid(bid);
        }

        applyPrimeSettings(builder);

        AdSlot adSlot = builder.build();
        return adSlot;
    }

    @Override
    public void show(Activity activity) {
        showAd(activity);
    }

    @Override
    public String getToken() {
        AdSlot slot = buildAdSlot6();
        // The token is requested for a slot built with the same settings that requestAd later
        // uses.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(slot, false, 1);
        return bidToken;
    }

    @Override
    public void requestAd() {
        AdSlot adSlot = buildAdSlot6();
        TTAdNative adNative = createAdNative2();
        adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                finishLoading();
                notifyError(StringUtils2.newBuilderInt(code).append(StringDecoder.decode("")).append(msg).toString());
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // An empty result counts as a failure. Otherwise only the first ad is kept and any
                // others are ignored.
                if (ads.isEmpty()) {
                    finishLoading();
                    notifyError(StringDecoder.decode(""));
                    return;
                }

                nativeAd = ads.get(0);
                applyMapFields(nativeAd.getMediaExtraInfo());
                // A new BiddingHelper is created on each successful load, bound to this ad, the
                // callback and this adapter.
                biddingHelper = new BiddingHelper(nativeAd, callback, NativeAdAdapter.this);
                StringDecoder.decode("");
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }
        });
    }

    @Override
    public Object reflectJson() throws Throwable {
        ReflectUtils par = StringUtils2.reflectFieldValue("", ReflectUtils.reflect(nativeAd));
        ReflectUtils mCpm = StringUtils2.reflectFieldValue("", par);
        return (JSONObject) StringUtils2.reflectGet("", mCpm);
    }
}
