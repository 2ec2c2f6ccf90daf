/*
 * Shows a KsFullScreenVideoAd as a bidding reward-slot ad, translating its interaction events onto
 * callback. The ad object is never assigned in this class; clearAdState only clears it.
 * notifyTimeout defers an AdCloseRunnable for this adapter until the SDK is ready. show plays the
 * ad only when it is present and enabled and an Activity is given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class KsFullScreenVideoAdapter extends KsBiddingRewardAdapter
{
    public KsFullScreenVideoAd fullScreenVideoAd;

    /**
     * After this, show returns early and getAdInfo throws NullPointerException.
     */
    public void clearAdState()
    {
        fullScreenVideoAd = null;
    }

    public KsFullScreenVideoAdapter(Context context, AdSlotInfo adSlotParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdLoadCallback2 adLoadCallback, NativeAdViewHolder adConfig, String str)
    {
        super(context, adSlotParams, positionConfigItem, adLoadCallback, adConfig, str);
    }

    @Override
    public void show(Activity activ)
    {
        // Any failed condition returns silently, so callback receives no event.
        if (fullScreenVideoAd == null || !fullScreenVideoAd.isAdEnable() || activ == null)
        {
            return;
        }

        KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false) //竖屏展示广告
                .build();
        // A fresh listener is installed on each show, before showFullScreenVideoAd, so that
        // showing's events reach it. Impression is reported at video start. Dismissal fires
        // onRewardFinish then onAdClosed. Play errors are not forwarded.
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener()
        {
            @Override
            public void onAdClicked()
            {
                StringDecoder.decode("");
                if (callback != null)
                {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss()
            {
                StringDecoder.decode("");
                if (callback != null)
                {
                    callback.onRewardFinish();
                    callback.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo()
            {
                StringDecoder.decode("");
                if (callback != null)
                {
                    callback.onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayEnd()
            {
                StringDecoder.decode("");
                if (callback != null)
                {
                    callback.onVideoFinish();
                }
            }

            @Override
            public void onVideoPlayError(int i, int i2)
            {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void onVideoPlayStart()
            {
                StringDecoder.decode("");
                if (callback != null)
                {
                    callback.onAdShowed();
                }
            }
        });
        fullScreenVideoAd.showFullScreenVideoAd(activ, ksVideoPlayConfig);
    }

    @Override
    public void notifyTimeout()
    {
        // The runnable is handed this adapter and is passed to whenSdkReady rather than run
        // directly.
        whenSdkReady(new AdCloseRunnable(this));
    }

    @Override
    public Object getAdInfo() throws Throwable
    {
        // getDeclaredField looks only at the ad's runtime class, not its superclasses.
        // setAccessible lets a non-public field be read. A missing field throws
        // NoSuchFieldException, and a null ad throws NullPointerException.
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        return (AdInfo) declaredField.get(fullScreenVideoAd);
    }

    @Override
    public boolean supportsBidding()
    {
        return true;
    }

    @Override
    public boolean isVideoAd()
    {
        return true;
    }
}
