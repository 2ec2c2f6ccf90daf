/*
 * Loads a full-screen video ad through the ByteDance ad SDK for bidding, stores it, and later
 * shows it in a given activity. buildAdSlot7 builds the request slot used both for the bidding
 * token and for the load started in notifyTimeout. On load, the ad and a new
 * FullScreenVideoInteractionAdapter are kept in fields so showAd can attach the listener again.
 * That adapter turns SDK playback events into calls on the shared load callback. An ad must be
 * loaded before showAd; otherwise showAd does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.Objects;

import org.json.JSONObject;

public class RewardVideoAdLoader2 extends BaseBidAdLoader {
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Held so that showAd can attach again the same listener the load step created.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public RewardVideoAdLoader2(
            Context context,
            AdSlotInfo aw_,
            PositionConfigBean.PositionConfigItem pcb,
            AdLoadCallback2 callback_,
            NativeAdViewHolder ac,
            String async_err_handler
    ) {
        super(context, aw_, pcb, callback_, ac, async_err_handler);
    }

    /**
     * The slot has a fixed 500x500 express size, deep links enabled, orientation 1 and the bid
     * when one is set; the base class's applyPrimeSettings gets the builder just before build.
     */
    public final AdSlot buildAdSlot7() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // A null or empty bid leaves the slot as a plain request with no bid.
        if (!TextUtils.isEmpty(bid)) {
            builder.withBid(this.bid);
        }

        applyPrimeSettings(builder);

        return builder.build();
    }

    @Override
    public void showAd(Activity activity) {
        // Nothing happens when no ad has loaded or no activity is given, and no failure is
        // reported.
        if(fullScreenVideoAd != null && activity != null) {
            // Both listeners are set again just before showing, although load time already set
            // them.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean isBiddingSupported() {
        return true;
    }

    @Override
    public String getToken() {
        // The token comes from a newly built slot on each call, so it reflects the bid value at
        // that moment.
        return TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot7(), true, 8);
    }

    @Override
    public void notifyTimeout() {
        // Starts the full-screen video load; results arrive only through the listener below.
        AdSlot adSlot = buildAdSlot7();
        getTtAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Failure is signalled first, then the error text is reported as the code followed
                // by the message.
                notifyFailed();
                reportError(StringUtils2.newBuilderInt(code).append(StringDecoder.decode("")).append(message).toString());
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Storing the ad makes it available to showAd; its media extra info goes to
                // applyMapFields.
                fullScreenVideoAd = ad;
                applyMapFields(ad.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
                // A new adapter is created for each load and kept for showAd.
                interactionListener = new FullScreenVideoInteractionAdapter();
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                //视频缓存成功，这里被回调表示视频缓存成功
                toString();
                StringDecoder.decode("");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }

        });

    }

    @Override
    public Object getReflectedJsonResponse() throws Throwable {
        // Reads two fields in turn by reflection starting from the ad, invokes a reflected method
        // on the result and casts it to JSONObject; any failure propagates as Throwable.
        return (JSONObject)StringUtils2.reflectMethodValue("", StringUtils2.reflectFieldValue("", StringUtils2.reflectFieldValue("", ReflectUtils.reflect(fullScreenVideoAd))));
    }

    /**
     * Maps SDK playback events onto the loader's callback and checks for a null callback on each
     * event.
     */
    protected class FullScreenVideoInteractionAdapter implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        public FullScreenVideoInteractionAdapter() {
        }

        public void onAdShow() {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (RewardVideoAdLoader2.this.callback != null) {
                RewardVideoAdLoader2.this.callback.onAdShowed();
            }

            // The reporter is looked up by statsKey; requireNonNull below throws
            // NullPointerException if the lookup returns null.
            AdStatsReporter reporter = AdStatsReporter.getInstance(statsKey);
            if (RewardVideoAdLoader2.this.positionConfigItem != null) {
                Objects.requireNonNull(RewardVideoAdLoader2.this.positionConfigItem);
            }
            Objects.requireNonNull(reporter);
        }

        public void onAdVideoBarClick() {
            StringDecoder.decode("");
            if (RewardVideoAdLoader2.this.callback != null) {
                RewardVideoAdLoader2.this.callback.onAdClicked();
            }

        }

        public void onAdClose() {
            StringDecoder.decode("");
            if (RewardVideoAdLoader2.this.callback != null) {
                // Closing is reported as a reward finish followed by a close, whether the video
                // completed or was skipped.
                RewardVideoAdLoader2.this.callback.onRewardFinish();
                RewardVideoAdLoader2.this.callback.onAdClosed();
            }

        }

        public void onVideoComplete() {
            StringDecoder.decode("");
            if (RewardVideoAdLoader2.this.callback != null) {
                RewardVideoAdLoader2.this.callback.onVideoFinish();
            }

            // As in onAdShow, requireNonNull throws if no reporter exists for statsKey.
            Objects.requireNonNull(AdStatsReporter.getInstance(statsKey));
        }

        /**
         * A skip is forwarded on its own, and onAdClose later still reports a reward finish.
         */
        public void onSkippedVideo() {
            StringDecoder.decode("");
            if (RewardVideoAdLoader2.this.callback != null) {
                RewardVideoAdLoader2.this.callback.onSkippedVideo();
            }

        }
    }
}
