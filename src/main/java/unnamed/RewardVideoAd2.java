/*
 * Adapts a full-screen video ad from an SDK as a bidding reward-video ad. The load is deferred:
 * notifyTimeout queues a RewardVideoLoadTask through whenSdkReady. showAd attaches a listener that
 * passes playback events to eventListener, builds a portrait play config with sound set from
 * soundMode, and shows the ad. getAdInfo reads the SDK's ad data through reflection. Nothing is
 * shown until videoAd has been set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;

public class RewardVideoAd2 extends KsBiddingRewardAdapter {
    public KsFullScreenVideoAd videoAd;

    public RewardVideoAd2(Context context, AdSource2 source, PositionConfigBean.PositionConfigItem config, AdEventListener2 eventListener, NativeAdViewHolder adParams, String slotId) {
        super(context, source, config, eventListener, adParams, slotId);
    }

    @Override
    public AdSourceType getSourceType5() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void showAd(Activity activity) {
        // The ad is shown only when it exists, the SDK reports it enabled and an activity is
        // given; otherwise nothing happens.
        if (videoAd != null && videoAd.isAdEnable() && activity != null) {
            videoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    String pageDismissed = StringDecoder.decode("");
                    if (eventListener != null) {
                        // On dismiss, onRewardFinish is sent before onAdClosed.
                        eventListener.onRewardFinish();
                        eventListener.onAdClosed();
                    }

                }

                @Override
                public void onVideoPlayEnd() {
                    String videoPlayCompleted = StringDecoder.decode("");
                    if (eventListener != null) {
                        eventListener.onVideoFinish();
                    }

                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    String errorCode = StringDecoder.decode("");
                    String extraCode = StringDecoder.decode("");
                }

                @Override
                public void onVideoPlayStart() {
                    String videoPlayStart = StringDecoder.decode("");
                    if (eventListener != null) {
                        // The start of playback is what counts as the ad being shown.
                        eventListener.onAdShowed();
                    }

                }

                @Override
                public void onAdClicked() {
                    String adClicked = StringDecoder.decode("");
                    if (eventListener != null) {
                        eventListener.onAdClicked();
                    }

                }

                @Override
                public void onSkippedVideo() {
                    String skipVideo = StringDecoder.decode("");
                    if (eventListener != null) {
                        eventListener.onSkippedVideo();
                    }

                }
            });

            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false).build();
            // A soundMode of 0 keeps the SDK default and 1 mutes the video. Any other value, such
            // as 2, calls setVideoSoundEnable(true).
            if (soundMode != 0) {
                playConfig.setVideoSoundEnable(soundMode != 1);
            }
            videoAd.showFullScreenVideoAd(activity, playConfig);
        }

    }

    @Override
    public void notifyTimeout() {
        // The load runs only after the SDK is ready.
        whenSdkReady(new RewardVideoLoadTask(this));
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        String fieldName = StringDecoder.decode("");
        // getDeclaredField sees only fields declared on the runtime class itself, not inherited
        // ones, and throws NoSuchFieldException if the field is absent. A null videoAd throws
        // NullPointerException.
        Field field = videoAd.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        return (AdInfo) field.get(videoAd);

    }
}
