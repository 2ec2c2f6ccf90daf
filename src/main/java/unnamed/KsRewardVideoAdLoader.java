/*
 * Wraps a KsRewardVideoAd for the bidding adapter base class. notifyTimeout hands a
 * RewardVideoLoadTask to whenSdkReady. showAd sets an interaction listener that turns SDK events
 * into calls on the base callback and records state in adStats. It then sets sound, registers the
 * tags under positionKey with ActivityTracker, and shows the ad. The play-start and play-error
 * handlers later remove that registration. getAdInfo reads the ad's AdInfo from a private field by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class KsRewardVideoAdLoader extends KsBiddingRewardAdapter {

    public KsRewardVideoAd rewardVideoAd;

    /**
     * After this, showAd does nothing and getAdInfo throws a NullPointerException until an ad is
     * set again.
     */
    public void release() {
        rewardVideoAd = null;
    }
    /**
     * A decoded prefix, then the position type, then this object's hash code, so each loader gets
     * its own key. For example, type 3 and hash 12345 give the prefix followed by "312345".
     */
    public String positionKey;
    public ArrayList<String> tags;

    public KsRewardVideoAdLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem collectionParams, AdEventListener2 adLoadListener, NativeAdViewHolder nativeAdViewHolder, String adUnit) {
        super(context, adSource, collectionParams, adLoadListener, nativeAdViewHolder, adUnit);
        String prefix = StringDecoder.decode("");
        positionKey = prefix + collectionParams.getAdPositionType() + hashCode();
        tags = new ArrayList<>();

        tags.add(StringDecoder.decode(""));
    }

    /**
     * Loading waits until the SDK is ready and is then done by RewardVideoLoadTask.
     */
    @Override
    public void notifyTimeout(){
        whenSdkReady(new RewardVideoLoadTask(this));
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // It fails with NoSuchFieldException if the SDK class lacks the field, and with
        // ClassCastException if the value isn't an AdInfo. Callers must handle both, since the
        // method throws Throwable.
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        return (AdInfo) field.get(rewardVideoAd);
    }

    @Override
    public boolean isRewardType() {
        return true;
    }

    @Override
    public boolean isVideoAd() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // It shows nothing when no ad is loaded, the SDK reports the ad unusable, or there is no
        // activity.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    StringDecoder.decode("");
                    if (callback != null) {
                        // The foreground state is saved before the callback, so the click is
                        // recorded with the app state at that moment.
                        adStats.inForeground = ActivityTracker.getInstance().isInForeground;
                        callback.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    StringDecoder.decode("");
                    if (callback != null) {
                        adStats.inForeground = ActivityTracker.getInstance().isInForeground;
                        // Reward-finish always comes before closed, so listeners see the reward
                        // end before the ad closes.
                        callback.onRewardFinish();
                        callback.onAdClosed();

                    }
                }

                @Override
                public void onRewardVerify() {
                    StringDecoder.decode("");
                    if (callback != null) {
                        callback.onStimulateSuccess();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    StringDecoder.decode("");
                    if (callback != null) {
                        callback.onSkippedVideo();

                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    StringDecoder.decode("");
                    if (callback != null) {
                        callback.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // The keyword registered before showing is cleared here too, so a failed play
                    // doesn't leave it behind.
                    ActivityTracker.getInstance().removeKeyword(positionKey);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    reportError(StringUtils2.newBuilderInt(code).append(StringDecoder.decode("")).append(extra).toString());
                    String message = StringDecoder.decode("") + extra;
                    if (callback != null) {
                        // Only an AdRewardListener gets the code and message. Other callbacks get
                        // the no-argument failure.
                        if (callback instanceof AdRewardListener) {
                            ((AdRewardListener) callback).onAdShowFailed(new AdError2(code, message));
                        } else {
                            callback.onAdShowFailed();
                        }
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    StringDecoder.decode("");
                    // Whether the keyword was still registered, and whether the activity counts as
                    // a duplicate, are both stored in adStats for later reporting.
                    boolean removed = ActivityTracker.getInstance().removeKeyword(positionKey);
                    adStats.keywordRemoved = removed;
                    boolean duplicate = ActivityTracker.getInstance().isDuplicate(StringDecoder.decode(""), adStats.activityName);
                    adStats.duplicate = duplicate;
                    if (callback != null) {
                        callback.onAdShowed();
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) {
                    StringDecoder.decode("");
                    // Only extra reward type 1 is forwarded, and only to an AdRewardListener.
                    // Other types are ignored.
                    if (extraRewardType == 1) {
                        if (callback != null && callback instanceof AdRewardListener) {
                            ((AdRewardListener) callback).onAdExtraReward(new AdReward());
                        }
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }

                @Override
                public void onRewardStepVerify(int i, int i1) {

                }
            });

            // The video is shown in portrait.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();

            // 0 leaves the sound untouched, 1 mutes the video
            if (soundMode != 0) {
                // Any non-zero mode other than 1 turns sound on. For example, mode 2 gives
                // setVideoSoundEnable(true).
                config.setVideoSoundEnable(!(soundMode == 1));
            }
            // The tags are registered just before showing so that onVideoPlayStart or
            // onVideoPlayError can remove them.
            ActivityTracker.getInstance().putKeywords(positionKey, tags);
            rewardVideoAd.showRewardVideoAd(activity, config);
        }
    }
}
