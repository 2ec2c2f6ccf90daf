/*
 * Requests a Baidu native feed ad, wraps the first returned response in a display adapter chosen
 * by its style, and reports bidding wins and losses back to the SDK. loadAd registers a listener:
 * on success it stores the response in nativeResponse, builds either BaiduNativeAd2 or
 * FeedAdWrapper into the inherited adapter field, and signals loadCallback; every failure path
 * calls onLoadFailed and then finishLoad. showAd attaches a show listener to the adapter built
 * during loading, so it only has an effect after a successful load. nativeResponse is shared state
 * read by showAd, createReflectTarget and notifyBiddingFail, each of which guards against it or
 * depends on it being set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdapter extends BaseAdLoader2 {

    public BaiduNativeManager nativeManager;

    public NativeResponse nativeResponse;

    public BaiduFeedAdapter(Context context, AdSlotInfo slotInfo, PositionConfigBean.PositionConfigItem item,
                            AdLoadCallback2 loadCallback, NativeAdViewHolder adConfig, String slotId) {
        super(context, slotInfo, item, loadCallback, adConfig, slotId);
        // Built once per adapter from the inherited adPlaceId; loadAd uses this manager without a
        // null check.
        nativeManager = new BaiduNativeManager(context, adPlaceId);
    }

    @Override
    public void loadAd() {
        RequestParameters parameters = buildRequestParameters().build();
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoder.decode("");
                // A null or empty list counts as a failed load, reported the same way as onNoAd.
                if (null == list || list.size() == 0) {
                    onLoadFailed(StringDecoder.decode(""));
                    finishLoad();
                } else {
                    // Only the first response is kept; any further responses in the list are
                    // ignored.
                    nativeResponse = list.get(0);
                    // In the type-five case the ECPM level is parsed and reported as a price
                    // before any wrapper is built, so the price is known before loadCallback
                    // fires.
                    if (isTypeFive()) {
                        double price = parsePrice(nativeResponse.getECPMLevel());
                        reportPrice(price);
                    }
                    // style type 37 is a video feed ad
                    if (nativeResponse.getStyleType() == 37) {
                        StringDecoder.decode("");
                        // Style 37 gets the video wrapper, and its video material is preloaded
                        // through the XAdNativeResponse cast.
                        adapter = new BaiduNativeAd2(context, nativeResponse, loadCallback);
                        ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                    } else {
                        StringDecoder.decode("");
                        adapter = new FeedAdWrapper(nativeResponse, loadCallback);
                    }
                    // loadCallback may be null, so success is signalled only when a callback was
                    // supplied.
                    if (loadCallback != null) {
                        loadCallback.onAdLoaded();
                    }
                }
            }

            @Override
            public void onNoAd(int errorCode, String msg) {
                // The failure message combines the numeric error code with the SDK message.
                final String errorMsg = StringUtils2.appendDecodedThenSuffix("", StringUtils2.newBuilderInt(errorCode), msg);
                StringDecoder.decode("");
                onLoadFailed(errorMsg);
                finishLoad();
            }

            @Override
            public void onNativeFail(int errorCode, String msg) {
                // Handled exactly like onNoAd, so both failure callbacks end the load the same
                // way.
                final String errorMsg = StringUtils2.appendDecodedThenSuffix("", StringUtils2.newBuilderInt(errorCode), msg);
                StringDecoder.decode("");
                onLoadFailed(errorMsg);
                finishLoad();
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
            }

            @Override
            public void onLpClosed() {
                StringDecoder.decode("");
            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void showAd(final Activity activity) {
        // With no adapter (a failed or unfinished load) no listener is attached, yet the show
        // state below is still set.
        if (adapter != null) {
            // Only the video wrapper receives the activity; FeedAdWrapper is shown without it.
            if (adapter instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adapter).activity = activity;
            }
            adapter.showListener = new AdShowListener(loadCallback, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // When the ad is shown in the type-five case, the win is reported to the SDK
                    // using the response's own ECPM level as the price.
                    if (isTypeFive() && nativeResponse != null) {
                        StringDecoder.decode("");
                        sourceInfo.getSourceType();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        nativeResponse.getECPMLevel();
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            };
        }
        // Set regardless of whether an adapter exists.
        showState = 2;
        markShown();
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // Reads a field of nativeResponse by reflection; a null response or a missing field makes
        // this throw, and the Throwable reaches the caller.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    }

    /**
     * After the base handling, the loss is reported to the SDK with priceText as the price and the
     * map from buildReportMap; nothing is reported if no response was loaded.
     */
    @Override
    public void notifyBiddingFail(AdLoader adLoader) {
        super.notifyBiddingFail(adLoader);
        if (nativeResponse != null) {
            String winPrice = priceText();
            HashMap<String, Object> vals = buildReportMap(adLoader);
            StringDecoder.decode("");
            sourceInfo.getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            vals.toString();
            nativeResponse.biddingFail(winPrice, vals);
        }
    }
}
