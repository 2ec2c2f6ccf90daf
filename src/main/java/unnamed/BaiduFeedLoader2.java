/*
 * Loads one native feed ad from the Baidu SDK and connects it to the shared loader flow.
 * loadFeedAd requests ads with the base class's parameters. On success it keeps the first response
 * in feedResponse, wraps it in a BaiduNativeAd adapter and announces it through loadCallback; on
 * failure or an empty list it sets an error message and calls notifyLoadFailed. When isTypeFive
 * holds, the response's eCPM level is reported as the price at load time and confirmed to Baidu as
 * a win when the ad is shown, while onBiddingFailed reports a loss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedLoader2 extends BaseAdLoader2 {
    /**
     * Set only by a successful onNativeLoad and null until then; the bidding methods check it
     * before use.
     */
    public NativeResponse feedResponse;
    public final BaiduNativeManager nativeManager;

    public BaiduFeedLoader2(Context context, AdSource2 adSource2, PositionConfigBean.PositionConfigItem positionConfigItem, AdLoadCallback2 adLoadCallback, NativeAdViewHolder nativeAdViewHolder, String str) {
        super(context, adSource2, positionConfigItem, adLoadCallback, nativeAdViewHolder, str);
        // Uses adUnitId, which is read only after super has run.
        this.nativeManager = new BaiduNativeManager(context, this.adUnitId);
    }

    @Override
    public void onBiddingFailed(AdLoader adLoader) {
        super.onBiddingFailed(adLoader);
        // With no loaded response there is nothing to report the loss to.
        if (this.feedResponse != null) {
            String priceText = this.priceText();
            HashMap<String, Object> hashMap = buildReportMap(adLoader);
            StringDecoder.decode("");
            this.sourceInfo.getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            hashMap.toString();
            // Sends the loss to Baidu with this loader's price text and the report map built from
            // the given loader.
            this.feedResponse.biddingFail(priceText, hashMap);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void showAd(Activity activity) {
        AdAdapter adAdapter = this.adapter;
        if (adAdapter != null) {
            // The Baidu adapter gets the showing activity as its context, replacing the loader
            // context it received at load time.
            if (adAdapter instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adAdapter).context = activity;
            }
            // Replaces the adapter's show listener. This subclass keeps the base behaviour and
            // adds the win report, and it is installed only when a load has already created the
            // adapter.
            this.adapter.showListener = new AdShowListener(this.loadCallback, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (BaiduFeedLoader2.this.isTypeFive() && BaiduFeedLoader2.this.feedResponse != null) {
                        String unused = BaiduFeedLoader2.this.logTag;
                        StringDecoder.decode("");
                        BaiduFeedLoader2.this.sourceInfo.getSourceType();
                        StringDecoder.decode("");
                        String unused2 = BaiduFeedLoader2.this.adUnitId;
                        StringDecoder.decode("");
                        BaiduFeedLoader2.this.feedResponse.getECPMLevel();
                        NativeResponse nativeResponse = BaiduFeedLoader2.this.feedResponse;
                        // The win is reported at the same eCPM level that was parsed and reported
                        // as the price at load time.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            };
        }
        this.runShowFlow();
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // Reads a named field of the loaded response by reflection, so it depends on onNativeLoad
        // having stored a response.
        return ReflectUtils.reflect(this.feedResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public void loadFeedAd() {
        RequestParameters build = this.buildRequestParameters().build();
        this.nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onVideoDownloadFailed() {
                String unused = BaiduFeedLoader2.this.logTag;
                StringDecoder.decode("");
            }

            @Override
            public void onVideoDownloadSuccess() {
                String unused = BaiduFeedLoader2.this.logTag;
                StringDecoder.decode("");
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onNativeFail(int i, String str) {
                // onNoAd builds its message the same way, so both failures reach notifyLoadFailed
                // with the code and the SDK message in one string.
                String str2 = StringUtils2.appendDecodedThenSuffix("", StringUtils2.newBuilderInt(i), str);
                String unused = BaiduFeedLoader2.this.logTag;
                StringDecoder.decode("");
                BaiduFeedLoader2.this.setErrorMessage(str2);
                BaiduFeedLoader2.this.notifyLoadFailed();
            }

            @Override
            public void onNoAd(int i, String str) {
                String str2 = StringUtils2.appendDecodedThenSuffix("", StringUtils2.newBuilderInt(i), str);
                String unused = BaiduFeedLoader2.this.logTag;
                StringDecoder.decode("");
                BaiduFeedLoader2.this.setErrorMessage(str2);
                BaiduFeedLoader2.this.notifyLoadFailed();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                String unused = BaiduFeedLoader2.this.logTag;
                StringDecoder.decode("");
                // Only the first response is used even when the SDK returns several. A null or
                // empty list goes to the failure path below.
                if (list != null && list.size() != 0) {
                    BaiduFeedLoader2.this.feedResponse = list.get(0);
                    if (BaiduFeedLoader2.this.isTypeFive()) {
                        // The price is reported before the adapter is created, so reportPrice runs
                        // ahead of onAdLoaded.
                        double parsePrice = BaiduFeedLoader2.this.parsePrice(BaiduFeedLoader2.this.feedResponse.getECPMLevel());
                        BaiduFeedLoader2.this.reportPrice(parsePrice);
                    }
                    BaiduFeedLoader2 loader = BaiduFeedLoader2.this;
                    // The adapter starts with the loader's context; showAd later swaps in the
                    // activity.
                    loader.adapter = new BaiduNativeAd(loader.context, loader.feedResponse, loader.loadCallback);
                    AdLoadCallback2 loadCallback = BaiduFeedLoader2.this.loadCallback;
                    if (loadCallback != null) {
                        loadCallback.onAdLoaded();
                    }
                    return;
                }
                BaiduFeedLoader2.this.setErrorMessage(StringDecoder.decode(""));
                BaiduFeedLoader2.this.notifyLoadFailed();
            }
        });
    }
}
