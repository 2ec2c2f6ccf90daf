/*
 * Loads one native feed ad through BaiduNativeManager for this loader's placement, keeps the first
 * NativeResponse it returns and wraps it in a BaiduNativeAd adapter for display. loadAd starts the
 * request, and its listener either reports an error and calls finishLoading, or stores
 * nativeResponse and adAdapter before signalling onAdLoaded. show, onBidFail and
 * createReflectTarget all read the nativeResponse and adAdapter fields that onNativeLoad fills, so
 * they depend on a successful load first. Bidding results go back to the SDK: biddingSuccess when
 * a type-five ad is shown, and biddingFail when the loader loses a bid.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedLoader extends BaseAdLoader2 {
    /**
     * Stays null until onNativeLoad receives a non-empty list, which is why show and onBidFail
     * check it before reporting bids.
     */
    public NativeResponse nativeResponse;
    public final BaiduNativeManager nativeManager;

    public BaiduFeedLoader(Context context, AdSlotInfo adSlotInfo, PositionConfigBean.PositionConfigItem positionConfigItem, AdLoadCallback2 iAdLoadCallback, NativeAdViewHolder nativeAdViewHolder, String str) {
        super(context, adSlotInfo, positionConfigItem, iAdLoadCallback, nativeAdViewHolder, str);
        // placementId is a base-class field, so the manager can only be built after the super
        // constructor has run.
        this.nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public AdSourceType getSourceType3() {
        return AdSourceType.FEED;
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // The reflection reads a field of the stored response, so this only has something to read
        // after onNativeLoad has stored one.
        return ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public void show(Activity activity) {
        AdAdapter baseNativeAd = this.adAdapter;
        if (baseNativeAd != null) {
            // Only the BaiduNativeAd adapter receives the activity; any other adapter type is
            // shown without it.
            if (baseNativeAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) baseNativeAd).activity = activity;
            }
            // Replaces any earlier show listener, so the most recent call to show decides how the
            // show event is reported.
            baseNativeAd.showListener = new AdShowListener(this.loadCallback, null) {
                @Override
                public void onAdShowed() {
                    // Base show handling runs first; the win is reported only for bidding type
                    // five and only when a response was loaded.
                    super.onAdShowed();
                    // Report the winning bid once the ad is actually shown
                    if (BaiduFeedLoader.this.isTypeFive() && BaiduFeedLoader.this.nativeResponse != null) {
                        String unitId = BaiduFeedLoader.this.adUnitId;
                        StringDecoder.decode("");
                        BaiduFeedLoader.this.sourceInfo.getSourceType();
                        StringDecoder.decode("");
                        String placementId = BaiduFeedLoader.this.placementId;
                        StringDecoder.decode("");
                        BaiduFeedLoader.this.nativeResponse.getECPMLevel();
                        // The response's own ECPM level is passed back as the winning price.
                        BaiduFeedLoader.this.nativeResponse.biddingSuccess(BaiduFeedLoader.this.nativeResponse.getECPMLevel());
                    }
                }
            };
        }
        // State 2 and finishShow are applied even when no adapter exists, so a show call without a
        // loaded ad still completes the show step.
        this.loadState = 2;
        finishShow();
    }

    @Override
    public void onBidFail(AdLoader bestResponse) {
        // Base bid-loss handling always runs; the SDK is told about the loss only when this loader
        // actually received a response.
        super.onBidFail(bestResponse);
        if (this.nativeResponse != null) {
            String priceText = priceText();
            HashMap<String, Object> reportMap = buildReportMap(bestResponse);
            StringDecoder.decode("");
            this.sourceInfo.getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            reportMap.toString();
            // The price text and the report map built from the winning loader are handed to the
            // SDK together.
            this.nativeResponse.biddingFail(priceText, reportMap);
        }
    }

    @Override
    public void loadAd() {
        // Every outcome of the request arrives through this listener, which is the only place
        // nativeResponse and adAdapter are set.
        this.nativeManager.loadFeedAd(buildRequestParameters().build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                String unitId = BaiduFeedLoader.this.adUnitId;
                StringDecoder.decode("");
                if (BaiduFeedLoader.this.loadCallback != null) {
                    // Closing the landing page is forwarded as an ad close, if a callback is
                    // present.
                    BaiduFeedLoader.this.loadCallback.onAdClosed();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                String unitId = BaiduFeedLoader.this.adUnitId;
                StringDecoder.decode("");
            }

            @Override
            public void onVideoDownloadSuccess() {
                String unitId = BaiduFeedLoader.this.adUnitId;
                StringDecoder.decode("");
            }

            @Override
            public void onNoAd(int code, String msg) {
                // The failure text combines the numeric code and the SDK message; onNoAd and
                // onNativeFail handle failures the same way.
                String recordError = StringUtils2.appendDecodedThenSuffix("", StringUtils2.newBuilderInt(code), msg);
                String unitId = BaiduFeedLoader.this.adUnitId;
                StringDecoder.decode("");
                BaiduFeedLoader.this.reportError(recordError);
                // reportError runs before finishLoading, so the error is recorded before loading
                // is marked finished.
                BaiduFeedLoader.this.finishLoading();
            }

            @Override
            public void onNativeFail(int code, String msg) {
                String recordError = StringUtils2.appendDecodedThenSuffix("", StringUtils2.newBuilderInt(code), msg);
                String unitId = BaiduFeedLoader.this.adUnitId;
                StringDecoder.decode("");
                BaiduFeedLoader.this.reportError(recordError);
                BaiduFeedLoader.this.finishLoading();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                String unitId = BaiduFeedLoader.this.adUnitId;
                StringDecoder.decode("");
                // A null or empty result counts as a failed load rather than a success.
                if (list == null || list.size() == 0) {
                    BaiduFeedLoader.this.reportError(StringDecoder.decode(""));
                    BaiduFeedLoader.this.finishLoading();
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                BaiduFeedLoader.this.nativeResponse = list.get(0);
                if (BaiduFeedLoader.this.isTypeFive()) {
                    // For type five the parsed ECPM price is reported before the adapter is
                    // created and before onAdLoaded fires.
                    BaiduFeedLoader.this.reportPrice(BaiduFeedLoader.this.parsePrice(BaiduFeedLoader.this.nativeResponse.getECPMLevel()));
                }
                // The adapter is created before onAdLoaded, so a show triggered from that callback
                // already finds it.
                BaiduFeedLoader.this.adAdapter = new BaiduNativeAd(BaiduFeedLoader.this.context, BaiduFeedLoader.this.nativeResponse, BaiduFeedLoader.this.loadCallback);
                if (BaiduFeedLoader.this.loadCallback != null) {
                    BaiduFeedLoader.this.loadCallback.onAdLoaded();
                }
            }
        });
    }
}
