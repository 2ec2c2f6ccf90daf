/*
 * Loads and shows a reward-slot ad through the com.qq.e SDK's full-screen UnifiedInterstitialAD,
 * as a bidding-capable ad source. notifyTimeout builds the SDK object with a listener and starts
 * the load. When the ad arrives, onADReceive reports its price and extras, marks adLoaded, tells
 * callback, and attaches a video listener. Later, show plays the ad, fetchAd sends a win notice,
 * showWithSource sends a loss notice, and destroy releases the SDK object. interstitialAd is the
 * shared state: show, showWithSource, fetchAd and destroy do nothing until notifyTimeout has
 * assigned it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

public class GdtRewardVideoAdapter extends BiddingAd
{
    /**
     * Stays null until notifyTimeout finds an Activity; each later notifyTimeout call replaces it
     * with a new SDK object.
     */
    public UnifiedInterstitialAD interstitialAd;

    public GdtRewardVideoAdapter(Context context, AdSlotInfo adSlotParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdLoadCallback2 adLoadCallback, NativeAdViewHolder adConfig, String str)
    {
        super(context, adSlotParams, positionConfigItem, adLoadCallback, adConfig, str);
    }

    @Override
    public void destroy()
    {
        // The parent is cleaned up first, then the SDK object. The null check covers an adapter
        // whose load never started.
        super.destroy();
        if (interstitialAd != null)
        {
            interstitialAd.destroy();
        }
    }

    @Override
    public AdSourceType getSourceType4()
    {
        // The slot is classified as reward video even though the SDK object is a full-screen
        // interstitial.
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void show(Activity activ)
    {
        if (interstitialAd != null)
        {
            interstitialAd.showFullScreenAD(activ);
        }
    }

    @Override
    public void showWithSource(String s, int i)
    {
        if (interstitialAd != null)
        {
            StringDecoder.decode("");
            adSource.getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Despite the method name nothing is displayed; i, a fixed 1 and s go straight into
            // the SDK's loss notification.
            interstitialAd.sendLossNotification(i, 1, s);
        }
    }

    @Override
    public void notifyTimeout()
    {
        // The SDK object needs an Activity, so without one the load fails at once: onNoActivity,
        // then reportError with the message, plus a toast in debug builds. No SDK object is
        // created.
        Activity a = getActivity();
        if (a == null)
        {
            String msg = StringDecoder.decode("");
            onNoActivity();
            reportError(msg);
            if (AppBootstrap2.appConfig.debug)
                Toast.makeText(context, StringUtils2.appendThree(new StringBuilder().append(StringDecoder.decode("")), tag, " ", msg), Toast.LENGTH_SHORT).show();
            return;
        }
        // Maps SDK events onto callback. Each handler checks callback for null, because no
        // callback may be registered.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener()
        {
            @Override
            public void onADClicked()
            {
                StringDecoder.decode("");
                if (callback != null)
                {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onADClosed()
            {
                StringDecoder.decode("");
                if (callback != null)
                {
                    // Every close counts as a finished reward: onRewardFinish always fires before
                    // onAdClosed, with no separate check that the video was watched.
                    callback.onRewardFinish();
                    callback.onAdClosed();
                }
            }

            @Override
            public void onADExposure()
            {
                StringDecoder.decode("");
                if (callback != null)
                {
                    callback.onAdShowed();
                }
            }

            @Override
            public void onADLeftApplication()
            {
            }

            @Override
            public void onADOpened()
            {
                StringDecoder.decode("");
            }

            @Override
            public void onADReceive()
            {
                StringDecoder.decode("");
                // The field is assigned before loadFullScreenAD runs, so it is set here. The price
                // and extras are recorded before anyone is told the ad loaded.
                reportPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());

                //标记广点通广告请求成功
                adLoaded = true;
                // adLoaded is already true when onAdLoaded fires. The media listener is attached
                // only after that, so video events start once the ad has been received.
                if (callback != null)
                {
                    callback.onAdLoaded();
                }

                //设置视频事件回调
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener()
                {
                    @Override
                    public void onVideoComplete()
                    {
                        StringDecoder.decode("");
                        if (callback != null)
                        {
                            callback.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError)
                    {
                        StringDecoder.decode("");
                        if (adError != null)
                        {
                            String errorText = StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("")
                                    + adError.getErrorCode();
                        }
                    }

                    @Override
                    public void onVideoInit()
                    {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoLoading()
                    {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPageClose()
                    {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPageOpen()
                    {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPause()
                    {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoReady(long l)
                    {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoStart()
                    {
                        StringDecoder.decode("");
                    }
                });
            }

            @Override
            public void onNoAD(AdError adError)
            {
                // A failed load sends a loss notice first, then takes the same onNoActivity and
                // reportError steps as the missing-Activity path. The report text is the error
                // code, a separator, then the message. adError is dereferenced without a null
                // check.
                sendLossNotice("", 0, 3);
                StringDecoder.decode("");
                adError.getErrorMsg();
                onNoActivity();
                reportError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onRenderFail()
            {
            }

            @Override
            public void onRenderSuccess()
            {
            }

            @Override
            public void onVideoCached()
            {
                StringDecoder.decode("");
            }
        };

        Activity activity = getActivity();
        // A non-empty requestId selects the five-argument constructor, with null in the fourth
        // slot; otherwise the three-argument form is used.
        if (!TextUtils.isEmpty(requestId))
        {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, interstitialListener, null, requestId);
        }
        else
        {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, interstitialListener);
        }

        if (interstitialAd != null)
        {
            // muteMode 0 keeps the SDK's default video options. 1 mutes both autoplay and the
            // detail page. Any other value, such as 2, explicitly sets both to unmuted.
            if (muteMode == 0)
            {
            }
            else
            {
                boolean muted;
                if (muteMode == 1)
                    muted = true;
                else
                    muted = false;
                VideoOption option = new VideoOption.Builder()
                        .setAutoPlayMuted(muted)
                        .setDetailPageMuted(muted)
                        .build();
                interstitialAd.setVideoOption(option);
            }
        }

        // Results arrive asynchronously through onADReceive or onNoAD on the listener above.
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public void fetchAd()
    {
        LiteAbstractAD ad = interstitialAd;
        if (ad != null)
        {
            // Sends the SDK's win notification carrying lowerPrice; it does nothing if no load has
            // started.
            ad.sendWinNotification(lowerPrice);
        }
    }

    // Walks the SDK's internal fields down to the ad's raw JSON data
    @Override
    public Object getAdInfo() throws Throwable
    {
        // Each field name is resolved on a specific class: first the grandparent of the SDK
        // object's class, then each object's runtime class, and finally the superclass of the
        // fourth object. A change in that hierarchy, or any null link, makes this throw.
        Object obj = ReflectionUtils.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object obj2 = ReflectionUtils.getFieldValue(obj, obj.getClass(), StringDecoder.decode(""));
        Object obj3 = ReflectionUtils.getFieldValue(obj2, obj2.getClass(), StringDecoder.decode(""));
        Object obj4 = ReflectionUtils.getFieldValue(obj3, obj3.getClass(), StringDecoder.decode(""));
        return (JSONObject) ReflectionUtils.getFieldValue(obj4, obj4.getClass().getSuperclass(), StringDecoder.decode(""));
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

    public static final int DEFAULT_VALUE = 0;
}
