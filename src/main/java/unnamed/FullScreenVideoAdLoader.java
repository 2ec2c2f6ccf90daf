/*
 * Wraps a ByteDance open ad SDK full-screen video ad as a cacheable bidding loader. A load started
 * by notifyTimeout stores the returned ad, copies its media extra info into the loader and
 * attaches a download listener. It then builds an interaction listener that forwards show, click,
 * close, completion and skip events to adListener, and only after that signals onAdLoaded. showAd
 * later reattaches that same listener and presents the ad on the given activity, while a failed
 * load hands off to the next loader and reports the failure. getToken asks the SDK for a bidding
 * token for this slot, and getAdInfo digs a JSONObject out of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Objects;

import org.json.JSONObject;

public class FullScreenVideoAdLoader extends BaseBidAdLoader {

    /**
     * Null until a load succeeds; showAd does nothing while it is null.
     */
    public TTFullScreenVideoAd fullScreenAd;

    /**
     * Built only in the load callback and kept so showAd can set it on the ad again just before
     * presenting it.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;


    public FullScreenVideoAdLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem config, AdEventListener listener, NativeAdViewHolder holder, String position) {
        super(context, adSource, config, listener, holder,position);
    }

    /**
     * Reports the loader as cacheable in every case.
     */
    @Override
    public boolean isCacheable() {
        return true;
    }

    /**
     * Skips silently when no ad has loaded or activity is null. Otherwise it reattaches the
     * interaction listener so that events from this showing reach adListener.
     */
    @Override
    public void showAd(Activity activity) {
        if (fullScreenAd != null && activity!=null) {
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    /**
     * The token is requested for a slot from buildAdSlot, the same builder the load call uses, so
     * the token and the later load describe matching slots.
     */
    @Override
    public String getToken() {
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),true, 8);
        return token;
    }

    /**
     * Follows two reflected fields and then one reflected method, starting from the loaded ad and
     * going through StringUtils2, and casts the last result to JSONObject. A reflection failure,
     * or a result of another type, surfaces as a thrown exception.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        ReflectUtils outer = StringUtils2.reflectFieldValue("",ReflectUtils.reflect(fullScreenAd));
        ReflectUtils inner = StringUtils2.reflectFieldValue("",outer);
        JSONObject info = (JSONObject) StringUtils2.reflectMethodValue("",inner);
        return info;
    }

    /**
     * Starts a fresh full-screen video load through createAdNative2 for the slot from buildAdSlot;
     * every outcome arrives in the listener below.
     */
    @Override
    public void notifyTimeout() {
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                String logTag = FullScreenVideoAdLoader.this.logTag;
                toString();
                StringCodec.decode("");
                String sourceName = FullScreenVideoAdLoader.this.sourceName;
                StringCodec.decode("");
                String positionId = FullScreenVideoAdLoader.this.positionId;
                StringCodec.decode("");
                StringCodec.decode("");
                // loadNext runs before onLoadFailed, so the next source is already requested when
                // this failure is reported with a text built from code and msg.
                loadNext();
                onLoadFailed(code+ StringCodec.decode("")+msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                String logTag = FullScreenVideoAdLoader.this.logTag;
                toString();
                StringCodec.decode("");
                String sourceName = FullScreenVideoAdLoader.this.sourceName;
                StringCodec.decode("");
                String positionId = FullScreenVideoAdLoader.this.positionId;
                // The ad is stored in the field first because the extra-info copy, the download
                // listener and the interaction listener setup below all read it through that
                // field.
                FullScreenVideoAdLoader.this.fullScreenAd = ad;
                // Copies the SDK media extra info into the loader's own fields before anyone is
                // told that the ad loaded.
                applyMapFields(fullScreenAd.getMediaExtraInfo());
                FullScreenVideoAdLoader.this.fullScreenAd.setDownloadListener(new AdDownloadListener());
                // Each callback forwards to adListener only when one is set, so a loader without a
                // listener still loads and shows without error.
                FullScreenVideoAdLoader.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        String logTag = FullScreenVideoAdLoader.this.logTag;
                        StringCodec.decode("");
                        String sourceName = FullScreenVideoAdLoader.this.sourceName;
                        StringCodec.decode("");
                        String positionId = FullScreenVideoAdLoader.this.positionId;
                        if (FullScreenVideoAdLoader.this.adListener != null) {
                            FullScreenVideoAdLoader.this.adListener.onAdShowed();
                        }
                        // requireNonNull throws inside this SDK callback if no reporter instance
                        // is returned.
                        AdStatsReporter reporter = AdStatsReporter.getInstance(FullScreenVideoAdLoader.this.context);
                        NativeAdViewHolder holder = FullScreenVideoAdLoader.this.adViewHolder;
                        if (holder != null) {
                            Objects.requireNonNull(holder);
                        }
                        Objects.requireNonNull(reporter);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        String logTag = FullScreenVideoAdLoader.this.logTag;
                        StringCodec.decode("");
                        if (FullScreenVideoAdLoader.this.adListener != null) {
                            FullScreenVideoAdLoader.this.adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        String logTag = FullScreenVideoAdLoader.this.logTag;
                        StringCodec.decode("");
                        if (FullScreenVideoAdLoader.this.adListener != null) {
                            // Every close reports onRewardFinish and then onAdClosed, whether or
                            // not onVideoComplete came first.
                            FullScreenVideoAdLoader.this.adListener.onRewardFinish();
                            FullScreenVideoAdLoader.this.adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        String logTag = FullScreenVideoAdLoader.this.logTag;
                        StringCodec.decode("");
                        if (FullScreenVideoAdLoader.this.adListener != null) {
                            // Completion is forwarded only as onVideoFinish; the reward signal is
                            // sent only on close.
                            FullScreenVideoAdLoader.this.adListener.onVideoFinish();
                        }
                        Objects.requireNonNull(AdStatsReporter.getInstance(FullScreenVideoAdLoader.this.context));
                    }

                    @Override
                    public void onSkippedVideo() {
                        String logTag = FullScreenVideoAdLoader.this.logTag;
                        StringCodec.decode("");
                        if (FullScreenVideoAdLoader.this.adListener != null) {
                            FullScreenVideoAdLoader.this.adListener.onSkippedVideo();
                        }
                    }
                };
                // Attaching the listener at load means events reach adListener as soon as the ad
                // exists; showAd sets the same object again later.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (FullScreenVideoAdLoader.this.adListener != null) {
                    // onAdLoaded fires only once the ad, its extra info and both listeners are in
                    // place.
                    FullScreenVideoAdLoader.this.adListener.onAdLoaded();
                }
            }

            // Neither cache callback changes loader state or notifies adListener.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
                String logTag = FullScreenVideoAdLoader.this.logTag;
                toString();
                StringCodec.decode("");
            }
        });

    }
}
