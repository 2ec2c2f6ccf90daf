/*
 * Loads, shows and tracks a bidding-enabled rewarded video ad through the TTAdSdk API.
 * notifyTimeout requests an ad for the slot from buildAdSlot. On success it stores the ad,
 * attaches a new interaction listener and reports onAdLoaded; on error it clears pending state and
 * reports the code and message. showAd needs a loaded ad: it attaches the stored listener again,
 * registers cacheKey with ActivityTracker and starts playback, and onAdShow or onVideoError later
 * removes that key. The rewardGiven flag is shared by every callback of one loader, so the reward
 * success event fires at most once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 激励视频广告加载器
 */
public class RewardVideoAdLoader extends BaseBidAdLoader {

    /**
     * Set from false to true by the first valid reward that reaches a non-null callback and never
     * reset, so a loader grants onStimulateSuccess at most once even if the SDK reports the reward
     * again.
     */
    public final AtomicBoolean rewardGiven = new AtomicBoolean(false);

    /**
     * Null until a load succeeds; while it is null, showAd does nothing.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Created in the load callback and kept so that showAd can attach the same listener again
     * right before playback.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    public String cacheKey;
    public ArrayList<String> cacheKeys;

    public RewardVideoAdLoader(Context context, AdSource2 bean, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 callback, NativeAdViewHolder nativeHolder, String cfgSource) {
        super(context, bean, positionConfigItem, callback, nativeHolder, cfgSource);
        // hashCode() is appended so two loaders for the same position type get distinct keys in
        // ActivityTracker.
        cacheKey = StringDecoder.decode("") + positionConfigItem.getAdPositionType() + hashCode();

        // Keyword list that showAd registers under cacheKey.
        cacheKeys = new ArrayList<>();
        cacheKeys.add(StringDecoder.decode(""));
    }

    @Override
    public void showAd(Activity activity) {
        // Both a loaded ad and a non-null activity are required; otherwise the call is ignored and
        // no keyword is registered.
        if (rewardVideoAd != null) {
            if (activity != null) {
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);

                // Registered before playback starts, so the key is already present when onAdShow
                // removes it.
                ActivityTracker.getInstance().putKeywords(cacheKey, cacheKeys);
                rewardVideoAd.showRewardVideoAd(activity);
            }
        }
    }

    @Override
    public String getToken() {
        TTAdManager adManager = TTAdSdk.getAdManager();
        // The bid token is built from the same slot that the load uses; the true and 7 are passed
        // through unchanged.
        return adManager.getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    /**
     * 通过反射读取广告对象内部的原始响应
     */
    @Override
    public Object getRawResponse() throws Throwable {
        // Reads a value through two nested reflected fields of the ad object and casts it to
        // JSONObject; any exception from these lookups or from the cast goes to the caller.
        return (JSONObject) StringUtils2.reflectGet("",
                StringUtils2.reflectField("", StringUtils2.reflectField("", ReflectUtils.reflect(rewardVideoAd))));
    }

    @Override
    public void notifyTimeout() {
        TTAdNative adNative2 = createAdNative2();
        // The request runs asynchronously, and its outcome arrives only through the listener
        // below.
        adNative2.loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Clears pending state first, then reports one string made of the numeric code, a
                // decoded separator and the message.
                clearPending();
                reportError(StringUtils2.newBuilderInt(code)
                        .append(StringDecoder.decode("")).append(message).toString());
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                RewardVideoAdLoader.this.rewardVideoAd = ad;

                // Extra media info from the ad is copied into fields before any listener is
                // attached.
                applyMapFields(ad.getMediaExtraInfo());
                RewardVideoAdLoader.this.rewardVideoAd.setDownloadListener(new AdDownloadListener());

                // Assigned to both a local and the field, so the same instance is attached now and
                // again in showAd.
                TTRewardVideoAd.RewardAdInteractionListener interactionListener = RewardVideoAdLoader.this.rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // Consumes the key that showAd registered. This result and the duplicate
                        // check are written to adStats before onAdShowed fires, so listeners can
                        // already read them.
                        boolean hasKeyword = ActivityTracker.getInstance().removeKeyword(cacheKey);
                        adStats.keywordRemoved = hasKeyword;

                        boolean isDup = ActivityTracker.getInstance().isDuplicate(StringDecoder.decode(""), adStats.activityName);
                        adStats.duplicate = isDup;

                        if (callback != null) {
                            callback.onAdShowed();
                        }
                        Objects.requireNonNull(AdStatsReporter.of(statsSource));
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (callback != null) {
                            // Foreground state is sampled at click time, before the click callback
                            // runs.
                            adStats.inForeground = ActivityTracker.getInstance().isInForeground;
                            callback.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (callback != null) {
                            // The reward finish is reported before the close, and foreground state
                            // is captured between the two.
                            callback.onRewardFinish();
                            adStats.inForeground = ActivityTracker.getInstance().isInForeground;
                            callback.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (callback != null) {
                            callback.onVideoFinish();
                        }
                        Objects.requireNonNull(AdStatsReporter.of(statsSource));
                    }

                    @Override
                    public void onVideoError() {
                        // The failed show drops the key registered in showAd.
                        ActivityTracker.getInstance().removeKeyword(cacheKey);

                        Objects.requireNonNull(AdStatsReporter.of(statsSource));

                        // An ad past its expiration timestamp adds extra text to the reported
                        // error; a null ad counts as not expired.
                        boolean expired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        reportShowError(new StringBuilder()
                                .append(StringDecoder.decode(""))
                                .append(expired ? StringDecoder.decode("") : "")
                                .toString());
                        String description = StringDecoder.decode("");
                        if (callback != null) {
                            // AdRewardListener callbacks receive an ErrorInfo2 with code -500 and
                            // the description; other callbacks get the no-argument onAdShowFailed.
                            if (callback instanceof AdRewardListener) {
                                ((AdRewardListener) callback).onAdShowFailed(new ErrorInfo2(-500, description));
                            } else {
                                callback.onAdShowFailed();
                            }
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (callback != null) {
                            callback.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Read before the validity check because the failure path needs the code
                        // and message; a missing key yields 0, 0.0f or null from Bundle.
                        int errorCode = extraInfo.getInt(StringDecoder.decode(""));
                        String errorMsg = extraInfo.getString(StringDecoder.decode(""));
                        String rewardName = extraInfo.getString(StringDecoder.decode(""));
                        int rewardAmount = extraInfo.getInt(StringDecoder.decode(""));
                        float rewardTotal = extraInfo.getFloat(StringDecoder.decode(""));
                        // An invalid reward only notifies AdRewardListener callbacks, and
                        // rewardGiven stays false.
                        if (!isRewardValid) {
                            if (callback instanceof AdRewardListener) {
                                ((AdRewardListener) callback).onStimulateFail(new ErrorInfo2(errorCode, errorMsg));
                            }
                            return;
                        }
                        // Both reward types take the same path. For example, a second valid
                        // onRewardArrived finds rewardGiven already true, so compareAndSet fails
                        // and nothing is reported.
                        if (rewardType == 0) {
                            if (callback != null) {
                                if (rewardGiven.compareAndSet(false, true)) {
                                    callback.onStimulateSuccess();
                                }
                            }
                        } else {
                            if (callback != null) {
                                if (rewardGiven.compareAndSet(false, true)) {
                                    callback.onStimulateSuccess();
                                }
                            }
                        }
                    }

                    // Left empty; rewards are handled in onRewardArrived.
                    @Override
                    @Deprecated
                    @SuppressWarnings("deprecation")
                    public void onRewardVerify(boolean marketAvailable, int rewardAmount, String rewardName, int code, String msg) {
                    }
                };
                // The listener is attached before onAdLoaded is reported, so the ad already has it
                // when callers react to the load.
                rewardVideoAd.setRewardAdInteractionListener(interactionListener);
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            // Cache notifications are ignored; the load is reported only from onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }
}
