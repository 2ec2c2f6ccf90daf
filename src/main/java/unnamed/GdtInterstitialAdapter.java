/*
 * Adapts an SDK interstitial ad to the bidding ad base. notifyTimeout builds the ad and starts its
 * load, and the SDK listener's callbacks then report price, extras, and the load, show, click and
 * close events through the shared callback, or report a failure. The interstitialAd field is null
 * until loading starts. The methods that show, destroy, configure or notify the ad skip their work
 * while it is null, but getExtraJson does not check it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通插屏广告加载器
 */
public class GdtInterstitialAdapter extends BiddingAd {
    /**
     * Created in notifyTimeout and replaced on each later call; null before the first load.
     */
    public UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAdapter(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem configItem, AdEventListener2 eventListener, NativeAdViewHolder viewHolder, String placementId) {
        super(context, adSource, configItem, eventListener, viewHolder, placementId);
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            // Mute settings are applied again just before showing, so the muteMode in force at
            // show time is the one used, even if it changed after loading.
            applyVideoOption();
            interstitialAd.show(activity);
        }
    }

    @Override
    public void showWithSource(String winnerNurl, int winnerPrice) {
        if (interstitialAd != null) {
            String statusCode = StringDecoder.decode("");
            String winnerSource = sourceInfo.getSourceType() + StringDecoder.decode("");
            String winnerLevel = StringDecoder.decode("") + winnerPrice;
            String winnerMessage = StringDecoder.decode("");
            // Reports this ad as having lost the auction, passing the winning price, a reason
            // value of 1 and the winner's notice URL.
            interstitialAd.sendLossNotification(winnerPrice, 1, winnerNurl);
        }
    }

    @Override
    public void notifyTimeout() {
        // Loading needs an Activity. Without one the load fails at once: state is reset before the
        // failure is reported, and in debug builds a short toast also shows the ad title and
        // message.
        if (getActivity() == null) {
            String statusCodeMessage = StringDecoder.decode("");
            resetState();
            notifyLoadFailed(statusCodeMessage);
            if (AppBootstrap2.appConfig.debug) {
                Toast.makeText(context, StringUtils2.appendThree(new StringBuilder().append(StringDecoder.decode("")), adTitle, " ", statusCodeMessage), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // One listener serves the whole ad lifecycle; the SDK calls it back only after loadAD is
        // called below.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                String loadMsg = logTag + StringDecoder.decode("");
                // The price and the extras are taken from the SDK ad before loaded is set and
                // onAdLoaded fires, so both reports come before the load callback.
                reportPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                loaded = true;
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            public void onVideoCached() {

            }

            public void onNoAD(AdError errorInfo) {
                String noAdMsg = logTag + StringDecoder.decode("") + errorInfo.getErrorMsg();
                // On no fill, a loss notice is sent with an empty winner, price 0 and value 3,
                // then state is reset, then the failure is reported as the error code, a decoded
                // string and the SDK message.
                sendLossNotice("", 0, 3);
                resetState();
                notifyLoadFailed(errorInfo.getErrorCode() + StringDecoder.decode("") + errorInfo.getErrorMsg());
            }

            public void onADOpened() {

            }

            public void onADExposure() {
                String exposeMsg = logTag + StringDecoder.decode("");
                if (callback != null) {
                    callback.onAdShowed();
                }
            }

            public void onADClicked() {
                String clickMsg = logTag + StringDecoder.decode("");
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            public void onADLeftApplication() {
            }

            public void onADClosed() {
                String dismissMsg = StringDecoder.decode("");
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            public void onRenderSuccess() {
            }

            public void onRenderFail() {
            }
        };
        Activity activity = getActivity();
        // A non-empty bid token selects the constructor that carries it; otherwise the ad is
        // created from the position id alone.
        if (!TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialListener, null, bidToken);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialListener);
        }
        // Video options are set on the new instance before loadAD is called.
        applyVideoOption();
        interstitialAd.loadAD();
    }

    /**
     * Called both before loading and before showing, so the same mute choice covers both.
     */
    public final void applyVideoOption() {
        // 0 leaves the SDK default; 1 mutes, any other value plays with sound
        if (interstitialAd == null || muteMode == 0) {
            return;
        }
        boolean isMute = muteMode == 1;
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(isMute)
                .setDetailPageMuted(isMute)
                .build();
        interstitialAd.setVideoOption(videoOption);
    }

    /**
     * Walks eight reflective field reads, starting at the SDK ad's grandparent class and in some
     * steps looking in a superclass, then casts the last value to JSONObject. A null at any step
     * fails on getClass(), and a value that is not a JSONObject fails the cast, so callers must
     * handle the declared Throwable.
     */
    @Override
    public Object getExtraJson() throws Throwable {
        Object ksSdkAdInfoObj = CoroutineLauncher.readField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object ksSdkAdInfoObj2 = CoroutineLauncher.readField(ksSdkAdInfoObj, ksSdkAdInfoObj.getClass(), StringDecoder.decode(""));
        Object ksSdkAdObj = CoroutineLauncher.readField(ksSdkAdInfoObj2, ksSdkAdInfoObj2.getClass(), StringDecoder.decode(""));
        Object ksSdkAdObj2 = CoroutineLauncher.readField(ksSdkAdObj, ksSdkAdObj.getClass(), StringDecoder.decode(""));
        Object ksSdkAdObj3 = CoroutineLauncher.readField(ksSdkAdObj2, ksSdkAdObj2.getClass(), StringDecoder.decode(""));
        Object ksSdkAdObj4 = CoroutineLauncher.readField(ksSdkAdObj3, ksSdkAdObj3.getClass(), StringDecoder.decode(""));
        Object ksSdkAdInfo3Obj = CoroutineLauncher.readField(ksSdkAdObj4, ksSdkAdObj4.getClass().getSuperclass(), StringDecoder.decode(""));
        return (JSONObject) CoroutineLauncher.readField(ksSdkAdInfo3Obj, ksSdkAdInfo3Obj.getClass().getSuperclass(), StringDecoder.decode(""));
    }

    /**
     * Sends the SDK a win notification at winPrice; does nothing before an ad exists.
     */
    @Override
    public void fetchAd() {
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public boolean isBiddingSupported() {
        return true;
    }
}
