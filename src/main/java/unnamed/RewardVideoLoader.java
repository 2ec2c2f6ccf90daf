/*
 * Adapts Baidu's RewardVideoAd to BaseAdLoader2. loadAd creates the ad with a listener that
 * forwards SDK callbacks to the shared AdEventListener2, configures it, and starts loading. Load
 * or download failures record an error and hand over to the next loader through loadNext. On load,
 * the price is reported when isTypeFive holds. For bidding, a lost auction passes the winner's
 * details to the SDK, and showing the ad reports a win.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoLoader extends BaseAdLoader2 {
    /**
     * Null until loadAd runs. showAd and the reflection target dereference it, so loadAd must come
     * first.
     */
    public RewardVideoAd rewardVideoAd;

    public RewardVideoLoader(Context context, AdSource2 source, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adListener,
                             NativeAdViewHolder containerHolder, String unionId) {
        super(context, source, positionConfigItem, adListener, containerHolder, unionId);
    }

    /**
     * Reads a nested field of the SDK ad object by reflection, through StringUtils2 and
     * ReflectUtils.
     */
    @Override
    public Object createReflectTarget() throws Throwable {
        return StringUtils2.reflectFieldValue("", ReflectUtils.reflect(rewardVideoAd)).field(StringDecoder.decode("")).get();
    }

    /**
     * Always true, so this source takes part in bidding and gets biddingFail calls.
     */
    @Override
    public boolean supportsBidding() {
        return true;
    }

    /**
     * The base class handles the loss first. Then, if an ad exists, this loader's price text and a
     * report map built from the winning loader are passed to the SDK.
     */
    @Override
    public void biddingFail(AdLoader winner) {
        super.biddingFail(winner);
        if (rewardVideoAd != null) {
            String price = priceText();
            HashMap<String, Object> map = buildReportMap(winner);
            StringDecoder.decode("");
            sourceInfo.getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            map.toString();
            rewardVideoAd.biddingFail(price, map);
        }
    }

    @Override
    public AdSourceType getSourceType6() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void showAd(Activity activity) {
        // No null check here: calling this before loadAd throws NullPointerException.
        rewardVideoAd.show();
    }

    @Override
    public void loadAd() {
        rewardVideoAd = new RewardVideoAd(context, placeId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                // Notifies the listener first, then reports a won bid to the SDK, using the ad's
                // own ECPM level as the price.
                String str = logTag;
                StringDecoder.decode("");
                AdEventListener2 adEventListener2 = listener;
                if (adEventListener2 != null) {
                    adEventListener2.onAdShowed();
                }
                if (rewardVideoAd != null) {
                    String str2 = logTag;
                    StringDecoder.decode("");
                    sourceInfo.getSourceType();
                    StringDecoder.decode("");
                    String str3 = placeId;
                    StringDecoder.decode("");
                    rewardVideoAd.getECPMLevel();
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClose(float playScale) {
                String str = logTag;
                StringDecoder.decode("");
                AdEventListener2 adEventListener2 = listener;
                if (adEventListener2 != null) {
                    adEventListener2.onRewardFinish();
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdClick() {
                String str = logTag;
                StringDecoder.decode("");
                AdEventListener2 adEventListener2 = listener;
                if (adEventListener2 != null) {
                    adEventListener2.onAdClicked();
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                String str = logTag;
                StringDecoder.decode("");
                AdEventListener2 adEventListener2 = listener;
                if (adEventListener2 != null) {
                    adEventListener2.onSkippedVideo();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                String str = logTag;
                StringDecoder.decode("");
                // Records the failure reason, then moves on to the next loader;
                // onVideoDownloadFailed follows the same two steps.
                RewardVideoLoader.this.onLoadError(reason);
                RewardVideoLoader.this.loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                String str = logTag;
                StringDecoder.decode("");
            }

            @Override
            public void playCompletion() {
                String str = logTag;
                StringDecoder.decode("");
                AdEventListener2 adEventListener2 = listener;
                if (adEventListener2 != null) {
                    adEventListener2.onVideoFinish();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                String str = logTag;
                StringDecoder.decode("");
                AdEventListener2 adEventListener2 = listener;
                if (adEventListener2 != null) {
                    if (rewardVerify) {
                        String str2 = logTag;
                        StringDecoder.decode("");
                        listener.onStimulateSuccess();
                        return;
                    }
                    ((AdRewardListener) adEventListener2).onStimulateFail(new ErrorInfo2(-500, StringDecoder.decode("")));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                String str = logTag;
                StringDecoder.decode("");
                RewardVideoLoader.this.onLoadError(StringDecoder.decode(""));
                RewardVideoLoader.this.loadNext();
            }

            @Override
            public void onAdLoaded() {
                String str = logTag;
                StringDecoder.decode("");
                // When isTypeFive holds, the ECPM level is parsed and reported as the price before
                // the listener hears onAdLoaded, so the price is set by the time listeners react.
                if (isTypeFive()) {
                    reportPrice(parsePrice(rewardVideoAd.getECPMLevel()));
                }
                AdEventListener2 adEventListener2 = listener;
                if (adEventListener2 != null) {
                    adEventListener2.onAdLoaded();
                }
            }
        }, false);
        // All settings are applied before load(), and AppBootstrap2.appConfig must already be
        // initialised when loadAd runs.
        rewardVideoAd.setAppSid(AppBootstrap2.appConfig.getAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getExtraCustomData());
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        rewardVideoAd.load();
    }
}
