/*
 * Wraps a full-screen video ad as a loader of type FULL_VIDEO. loadAd creates the ad with a
 * listener, applies request parameters and starts loading, and the listener maps SDK events onto
 * the inherited callback. Loading counts as done when the video download succeeds, not on the
 * SDK's onAdLoaded. Bidding results go back to the SDK: a win with its own ECPM level when shown,
 * and a loss from onAdLoaded(AdLoader). show and createReflectTarget assume loadAd ran first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

public class FullScreenVideoAdapter extends BaseAdLoader2 {
    public FullScreenVideoAd fullScreenAd;

    public FullScreenVideoAdapter(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem configItem, AdEventListener2 listener, NativeAdViewHolder viewHolder, String slotId) {
        super(context, adSource, configItem, listener, viewHolder, slotId);
    }

    @Override
    public void loadAd() {
        this.fullScreenAd = new FullScreenVideoAd(context, codeId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdClose(float progress) {
                StringDecoder.decode("");
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onAdSkip(float progress) {
                StringDecoder.decode("");
                if (callback != null) {
                    callback.onSkippedVideo();
                }
            }

            @Override
            public void onAdShow() {
                StringDecoder.decode("");
                if (callback != null) {
                    callback.onAdShowed();
                }

                // On display, the ad reports a winning bid using the ECPM level the ad itself
                // returned.
                if (fullScreenAd != null) {
                    StringDecoder.decode("");
                    adSource.getSourceType();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    fullScreenAd.getECPMLevel();
                    fullScreenAd.biddingSuccess(fullScreenAd.getECPMLevel());
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode("");
            }

            // An SDK failure code becomes the error text, and loading is then marked finished.
            @Override
            public void onAdFailed(String code) {
                StringDecoder.decode("");
                FullScreenVideoAdapter.this.notifyError(code);
                finishLoading();
            }

            @Override
            public void playCompletion() {
                StringDecoder.decode("");
                if (callback != null) {
                    callback.onVideoFinish();
                }
            }

            @Override
            public void onAdClick() {
                StringDecoder.decode("");
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            // Download success stands in for load completion. For type-five configs, the ECPM
            // level is parsed to a double and reported before callback.onAdLoaded is called.
            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
                if (isTypeFive()) {
                    double d = FullScreenVideoAdapter.this.parsePrice(fullScreenAd.getECPMLevel());
                    reportEcpm(d);
                }

                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            // A failed download ends the load as an error, just like onAdFailed.
            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
                FullScreenVideoAdapter.this.notifyError(StringDecoder.decode(""));
                finishLoading();
            }
        }, false);

        // Parameters must be set before load() because load starts the request.
        fullScreenAd.setRequestParameters(buildRequestParameters().build());
        fullScreenAd.load();
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    /**
     * Calls straight into the ad, so calling this before loadAd throws NullPointerException.
     */
    @Override
    public void show(Activity activity) {
        fullScreenAd.show();
    }

    /**
     * Reads a private field of fullScreenAd through ReflectUtils; any missing field or null throws
     * out as Throwable.
     */
    @Override
    public Object createReflectTarget() throws Throwable {
        Object par = StringUtils2.reflectFieldValue("", ReflectUtils.reflect(fullScreenAd)).field(StringDecoder.decode("")).get();
        return par;
    }

    /**
     * After the parent's handling, an existing ad is told it lost the bid. The loss carries
     * priceText() and a report map built from topView.
     */
    @Override
    public void onAdLoaded(AdLoader topView) {
        super.onAdLoaded(topView);

        if (fullScreenAd != null) {
            String price = priceText();
            HashMap<String, Object> reportMap = buildReportMap(topView);
            StringDecoder.decode("");
            adSource.getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            reportMap.toString();
            fullScreenAd.biddingFail(
                    price,
                    reportMap
            );
        }
    }
}
