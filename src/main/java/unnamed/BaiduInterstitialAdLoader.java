/*
 * Wraps an SDK express interstitial ad in the BaseAdLoader2 lifecycle. loadAd creates the ad for
 * codeId, attaches a listener, applies request parameters and starts loading, and showAd displays
 * the ad once the SDK reports it ready. The listener turns SDK events into the shared callback's
 * loaded, showed, clicked and closed notifications, and sends no-ad or failure events to
 * reportError and then onLoadFailed. The interstitialAd field is shared by every method and is
 * null until loadAd runs, so showAd and reportBiddingFail check it first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduInterstitialAdLoader extends BaseAdLoader2 {
    /**
     * Set by each loadAd call, replacing any earlier ad object; null before the first load.
     */
    public ExpressInterstitialAd interstitialAd;

    public BaiduInterstitialAdLoader(Context context, AdSource2 positionItem,
                                     PositionConfigBean.PositionConfigItem requestParams, AdEventListener2 callback,
                                     NativeAdViewHolder holder, String codeId) {
        super(context, positionItem, requestParams, callback, holder, codeId);
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // Walks into the ad object by reflection, reading one nested field and then a field of
        // that. Any lookup failure propagates as a Throwable, so this only works after loadAd has
        // set interstitialAd.
        return StringUtils2.reflectFieldValue("", ReflectUtils.reflect(interstitialAd))
                .field(StringDecoder.decode("")).get();
    }

    @Override
    public void loadAd() {
        interstitialAd = new ExpressInterstitialAd(context, codeId);
        ExpressInterstitialListener listener = new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                StringDecoder.decode("");
            }

            @Override
            public void onADExposed() {
                StringDecoder.decode("");
                // callback may be null, so every notification to it is guarded.
                if (callback != null) {
                    callback.onAdShowed();
                }
            }

            @Override
            public void onADExposureFailed() {
                // Exposure failure is reported with code -100, the same code showAd uses when the
                // ad is not ready.
                notifyShowFailed(-100, StringDecoder.decode(""));

            }

            @Override
            public void onAdClick() {
                StringDecoder.decode("");
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                StringDecoder.decode("");
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onLpClosed() {
                StringDecoder.decode("");
            }

            @Override
            public void onNoAd(int i, String s) {
                StringDecoder.decode("");
                // No fill is handled exactly like onAdFailed: the SDK code and message are
                // reported, then the base class is told that loading failed.
                reportError(i, s);
                onLoadFailed();
            }

            @Override
            public void onAdFailed(int i, String s) {
                StringDecoder.decode("");
                reportError(i, s);
                onLoadFailed();
            }

            @Deprecated
            @Override
            public void onVideoDownloadSuccess() {
                // The eCPM level is parsed and reported only when isTypeFive holds, and before
                // onAdLoaded, so the price is already known when loaded fires.
                if (isTypeFive()) {
                    double price = parsePrice(interstitialAd.getECPMLevel());
                    reportEcpm(price);
                }
                // The loaded notification comes from this event, not from onADLoaded or
                // onAdCacheSuccess.
                if (callback != null) {
                    StringDecoder.decode("");
                    callback.onAdLoaded();
                }
            }

            @Deprecated
            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
            }

            @Override
            public void onAdCacheSuccess() {
                StringDecoder.decode("");
            }

            @Override
            public void onAdCacheFailed() {
                StringDecoder.decode("");
            }
        };
        // The listener and request parameters are attached before load() starts the request.
        interstitialAd.setLoadListener(listener);
        RequestParameters requestParameters = buildRequestParameters().build();
        interstitialAd.setRequestParameters(requestParameters);
        interstitialAd.load();
    }

    @Override
    public void showAd(Activity activityContext) {
        // isReady keeps show from running before the SDK has the ad; otherwise a show failure with
        // -100 is sent.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activityContext);
        } else {
            notifyShowFailed(-100, StringDecoder.decode(""));
        }
    }

    @Override
    public AdSourceType getSourceType2() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public void reportBiddingFail(final AdLoader callback) {
        // Base bookkeeping always runs first; the SDK is told of the loss only when an ad object
        // exists.
        super.reportBiddingFail(callback);
        if (interstitialAd != null) {

            // The price text from priceText goes to biddingFail together with the map built by
            // buildReportMap.
            String loseWinPrice = priceText();

            HashMap<String, Object> dataMap = buildReportMap(callback);
            StringDecoder.decode("");
            adSourceInfo.getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            dataMap.toString();
            interstitialAd.biddingFail(loseWinPrice, dataMap);
        }
    }
}
