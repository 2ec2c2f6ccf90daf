/*
 * Bidding loader for feed ads. buildAdSlot2 describes a single request (code id, one ad, 640x320
 * image size, user id, media extra and orientation, plus render control and the bid when present),
 * and the same slot is used for both the bidding token and the actual load. notifyTimeout performs
 * the load: it stores the first returned ad, wraps it in a BiddingHelper with this loader, applies
 * its extras and raises onAdLoaded, while errors mark the load failed. show calls loadAd, destroy
 * releases the ad, and getRawJson pulls the raw JSON out of the ad through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtFeedAdLoader extends BaseBidAdLoader {
    public TTFeedAd feedAd;

    public TtFeedAdLoader(Context context, AdSource2 adSourceInfo, PositionConfigBean.PositionConfigItem adPositionInfo, AdEventListener2 adEventListener, NativeAdViewHolder viewHolder, String slotName) {
        super(context, adSourceInfo, adPositionInfo, adEventListener, viewHolder, slotName);
        // Render control is on from construction, so each slot built here requests it unless the
        // flag is cleared before building.
        this.supportRenderControl = true;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The ad is destroyed after the base cleanup and the field is cleared, so a second destroy
        // call does nothing more here.
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    public final AdSlot buildAdSlot2() {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1)
                .setImageAcceptedSize(640, 320).setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1);
        applyPrimeSettings(builder);
        if (supportRenderControl) {
            builder.supportRenderControl();
        }
        // The bid is attached only when present; a null or empty bid leaves the slot without one.
        if (!TextUtils.isEmpty(bid)) {
            builder.withBid(bid);
        }
        return builder.build();
    }

    @Override
    public void show(Activity activity) {
        loadAd();
    }

    @Override
    public String getToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 5);
    }

    @Override
    public void notifyTimeout() {
        TTAdNative adNative = getAdNative();
        TTAdNative.FeedAdListener feedListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                onLoadFailed();
                reportError(StringUtils2.newBuilderInt(code).append(StringDecoder.decode("")).append(message).toString());
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Only the first ad is used. An empty list is a failed load, and unlike onError it
                // reports no error.
                if (ads.isEmpty()) {
                    onLoadFailed();
                    return;
                }
                feedAd = ads.get(0);
                biddingHelper = new BiddingHelper(feedAd, adEventListener, TtFeedAdLoader.this);

                applyMapFields(ads.get(0).getMediaExtraInfo());
                if (adEventListener != null) {
                    adEventListener.onAdLoaded();
                }
            }
        };
        adNative.loadFeedAd(buildAdSlot2(), feedListener);
    }

    @Override
    public Object getRawJson() throws Throwable {
        // Reads three named fields in turn, starting from the ad, then calls a named method on the
        // last object and casts its result to JSONObject; any reflective failure propagates to the
        // caller.
        return (JSONObject) StringUtils2.reflectMethodValue(StringDecoder.decode(""),
                StringUtils2.reflectFieldValue(StringDecoder.decode(""),
                        StringUtils2.reflectFieldValue(StringDecoder.decode(""),
                                StringUtils2.reflectFieldValue(StringDecoder.decode(""),
                                        ReflectUtils.reflect(feedAd)))));
    }
}
