/*
 * Loads one Baidu feed ad sized to the app screen width at a 16:9 ratio, keeps the first returned
 * response, and wraps it in a BaiduNativeAd2 adapter that the base class then shows. Load
 * failures, an empty result and a missing container each call reportError and then notifyFailed.
 * When isTypeFive holds, the response's ECPM level sets the price after loading and is sent back
 * to the SDK as the winning bid on show. A lost bid is reported to the SDK with a price text and a
 * report map built by the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class NativeAdLoader2 extends BaseAdLoader2{
    public final BaiduNativeManager nativeManager;
    public NativeResponse nativeResponse;

    public NativeAdLoader2(
            Context context,
            AdSlotInfo aw_,
            PositionConfigBean.PositionConfigItem pcb,
            AdLoadCallback2 callback_,
            NativeAdViewHolder ac,
            String async_err_handler
    ) {
        super(context, aw_, pcb, callback_, ac, async_err_handler);
        // The manager is bound to the codeId that the superclass constructor set up, so it can
        // only be created after super runs.
        nativeManager = new BaiduNativeManager(context, this.codeId, true);
    }

    @Override
    public void loadAd() {
        // Height is derived from this width; for example, a width of 1080 gives 1080 / 1.7777778 ≈
        // 607.5, which the int cast truncates to 607.
        int width = ScreenUtils.getAppScreenWidth();
        // 16:9 feed area
        int height = (int) (width / 1.7777778F);

        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(width)
                .setHeight(height)
                .build();

        // Results arrive asynchronously on this listener; only onNativeLoad with a non-empty list
        // creates an adapter and calls onAdLoaded.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                StringDecoder.decode("");
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                String errInfo = StringUtils2.append(StringUtils2.newBuilderInt(errorCode), "", message);
                StringDecoder.decode("");
                reportError(errInfo);
                notifyFailed();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                StringDecoder.decode("");
                // A null or empty list is treated as a load failure, so callers never get
                // onAdLoaded without a response.
                if(responses == null || responses.size() == 0){
                    String errInfo = StringDecoder.decode("");
                    reportError(errInfo);
                    notifyFailed();
                    return;
                }

                // Only the first response is used; any further responses are ignored.
                nativeResponse = responses.get(0);
                // For this type only, the bidding price comes from the SDK's ECPM level string
                // through parsePrice.
                if(isTypeFive()){
                    double priceValue = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(priceValue);
                }
                // Creating the adapter here lets showAd attach its listener and lets showLoadedAd
                // display it.
                adapter = new BaiduNativeAd2(context, nativeResponse, callback);
                ((XAdNativeResponse)nativeResponse).preloadVideoMaterial();
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                String errInfo = StringUtils2.append(StringUtils2.newBuilderInt(errorCode), "", message);
                StringDecoder.decode("");
                reportError(errInfo);
                notifyFailed();
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
            }
        });
    }
    @Override
    public void showAd(Activity activity) {
        // Without a holder and container there is nowhere to render the feed view, so the show
        // fails.
        if(adViewHolder == null || adViewHolder.adContainer == null){
            reportError(StringDecoder.decode(""));
            notifyFailed();
            return;
        }
        if (adapter != null) {
            // The adapter is rebound to the showing activity instead of the context used for
            // loading.
            if(adapter instanceof BaiduNativeAd2){
                ((BaiduNativeAd2)adapter).context = activity;
            }
            // The listener forwards to the callback, and on show it also confirms the win to the
            // SDK, using the same ECPM level that served as the price.
            adapter.showListener = new AdShowListener(callback, null){
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (isTypeFive()) {
                        if(nativeResponse != null) {
                            StringDecoder.decode("");
                            adSourceInfo.getSourceType();
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            nativeResponse.getECPMLevel();
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                }
            };
        }
        // Display is left to the base class once the adapter is prepared.
        showLoadedAd();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isBiddingSupported() {
        return true;
    }

    @Override
    public void reportBiddingFail(AdLoader loader) {
        super.reportBiddingFail(loader);
        // With no loaded response there is nothing to send to the SDK beyond the base report.
        if(nativeResponse == null){
            return;
        }
        String price = priceText();
        HashMap<String, Object> reportMap = this.buildReportMap(loader);
        StringDecoder.decode("");
        adSourceInfo.getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        reportMap.toString();
        // Passes the losing price text and the report map from buildReportMap to the SDK.
        nativeResponse.biddingFail(price, reportMap);
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // Reads one field of the loaded response by reflection; any reflection error propagates to
        // the caller as Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    }
}
