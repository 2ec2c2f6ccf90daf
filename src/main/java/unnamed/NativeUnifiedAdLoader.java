/*
 * Wraps a unified native feed ad as a bidding ad source. notifyTimeout creates the SDK loader and
 * requests one ad. Its callback stores the ad, reports its price and extras, builds a NativeAdItem
 * with video options and marks it loaded. fetchAd then reports a win at winPrice and
 * showWithSource reports a loss. destroyAd and resumeAd forward lifecycle calls to the stored ad,
 * and they do nothing before a load succeeds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 优量汇 广点通 信息流
 */
public class NativeUnifiedAdLoader extends BiddingAd {

    public NativeUnifiedADData nativeAd;

    public NativeUnifiedAdLoader(Context context, AdSource2 adCreative, PositionConfigBean.PositionConfigItem positionItem, AdEventListener2 adInfoListener, NativeAdViewHolder adContainer, String logTag) {
        super(context, adCreative, positionItem, adInfoListener, adContainer, logTag);
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void destroyAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void resumeAd() {
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    @Override
    public void showAd(Activity activity) {
        // adItem is only created after a successful load, so showing earlier skips the listener
        // setup and goes straight to showInternal.
        if (adItem != null) {
            // Replaces any earlier show listener on the item with one bound to the current
            // listener.
            adItem.showListener = new AdShowListener(this.listener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            };
        }

        showInternal(activity);
    }

    @Override
    public void showWithSource(String winnerSource, int realECPM) {
        if (nativeAd != null) {
            // values are computed but not used
            StringDecoder.decode("");
            sourceInfo.getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Reports a loss to the SDK with the given price, the argument 1 and the winning
            // source name.
            nativeAd.sendLossNotification(realECPM, 1, winnerSource);
        }
    }

    @Override
    public void notifyTimeout() {
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // An empty result is treated as no-fill, and no ad or item is set.
                if (list.isEmpty()) {
                    onNoAdFound();
                    return;
                }
                nativeAd = list.get(0);
                // Price and extras are applied before the item is built, so they are in place by
                // the time onAdLoaded fires.
                reportPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                applyExtras(nativeAd.getExtraInfo());
                VideoOption option = null;
                // videoMode 0 leaves the option null, 1 mutes autoplay and the detail page, and
                // any other value plays both with sound.
                switch (videoMode){
                    case 0:
                        break;
                    case 1:
                        option = new VideoOption.Builder()
                                .setAutoPlayMuted(true)
                                .setDetailPageMuted(true)
                                .build();
                        break;
                    default:
                        option = new VideoOption.Builder()
                                .setAutoPlayMuted(false)
                                .setDetailPageMuted(false)
                                .build();
                        break;
                }

                adItem = new NativeAdItem(nativeAd, option, positionItem, sourceInfo.getSourceType(), placementId, listener);
                // loaded is set before notifying, so a listener reacting to onAdLoaded sees the ad
                // as ready.
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // A no-fill also sends a loss notice with the arguments 0 and 3 before the failure
                // is reported.
                sendLossNotice("", 0, 3);
                String t = logTag;
                // values are computed but not used
                StringDecoder.decode("");
                error.getErrorCode();
                StringDecoder.decode("");
                error.getErrorMsg();

                onNoAdFound();
                // The reported message joins the numeric error code and the SDK's message.
                reportError(error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
            }
        };

        // The four-argument constructor is used only when extraTag is non-empty.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(extraTag) ? new NativeUnifiedAD(context, placementId, adListener)
                : new NativeUnifiedAD(context, placementId, adListener, extraTag);

        // Requests a single ad, and results arrive through adListener.
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public void fetchAd() {
        if(nativeAd != null){
            // Sends the win notice only once an ad has loaded.
            nativeAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public Object getExtraJson() throws Throwable {
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        // Walks three reflective calls from the loaded ad down to a JSONObject. The last lookup
        // uses the superclass of the nested object's class. Any failure, including a null
        // nativeAd, propagates as a Throwable.
        Object inner = CoroutineLauncher.invokeMethod(nativeUnifiedADData, nativeUnifiedADData.getClass(), StringDecoder.decode(""));
        Object nested = CoroutineLauncher.invokeMethod(inner, inner.getClass(), StringDecoder.decode(""));
        return (JSONObject) CoroutineLauncher.invokeMethod(nested, nested.getClass().getSuperclass(), StringDecoder.decode(""));
    }
}
