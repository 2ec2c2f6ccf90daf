/*
 * Wraps a unified interstitial from an ad SDK as a bidding ad. The load happens in notifyTimeout,
 * which needs an activity, builds a listener, creates the SDK object and starts a full-screen
 * load. The listener's callbacks report price, mark the ad loaded and pass lifecycle events to
 * eventListener. fetchAd sends the win notice, showWithSource sends the loss notice, showAd
 * displays the ad and destroyAd frees it. All of them work through the interstitialAd field, which
 * stays null until notifyTimeout creates it, so calling them earlier does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAd extends BiddingAd {
    public UnifiedInterstitialAD interstitialAd;
    public static final int initialIndex = 0;

    public InterstitialAd(Context context, AdSource2 source, PositionConfigBean.PositionConfigItem config, AdEventListener2 eventListener, NativeAdViewHolder adParams, String slotId) {
        super(context, source, config, eventListener, adParams, slotId);
    }

    @Override
    public void destroyAd() {
        // The base class is cleaned up first. The null check covers an ad that was never loaded.
        super.destroyAd();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (this.interstitialAd != null) {
            // showFullScreenAD pairs with the loadFullScreenAD call in notifyTimeout.
            this.interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public void showWithSource(String source, int type) {
        UnifiedInterstitialAD ad = interstitialAd;
        if (ad != null) {
            String typeStr = StringDecoder.decode("");
            adSource.getSourceType();
            String lossReason = StringDecoder.decode("");
            String winSource = StringDecoder.decode("");
            StringDecoder.decode("");
            // Only this call has an effect: the caller's type goes in as the first argument, 1 as
            // the second and the source string as the third.
            ad.sendLossNotification(type, 1, source);
        }
    }

    @Override
    public void notifyTimeout() {

        // Without an activity the SDK object cannot be built. Resources are released and a failure
        // is reported instead, with a toast shown only when the debug flag is set.
        if (getActivity() == null) {
            String noActivity = StringDecoder.decode("");
            releaseResources();
            reportFailure(noActivity);
            if (AppBootstrap2.appConfig.debug) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                // The toast text is a decoded prefix, then the source name, a space and the
                // reason.
                Toast.makeText(context, StringConcat.appendAll(sb, sourceName, " ", noActivity), Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                String onADReceive = StringDecoder.decode("");
                // The price and extras are recorded, and adLoaded is set, before onAdLoaded fires,
                // so the listener already sees a priced, loaded ad.
                reportPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                adLoaded = true;
                if (eventListener != null) {
                    eventListener.onAdLoaded();
                }

                // The media listener is attached only after the ad arrives. Of its callbacks, only
                // video completion reaches eventListener, as onVideoFinish.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        String onVideoInit = StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoLoading() {
                        String onVideoLoading = StringDecoder.decode("");
                    }


                    @Override
                    public void onVideoReady(long l) {
                        String onVideoReady = StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoStart() {
                        String onVideoStart = StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPause() {
                        String onVideoPause = StringDecoder.decode("");
                    }
                    @Override
                    public void onVideoComplete() {
                        String onVideoComplete = StringDecoder.decode("");
                        if (eventListener != null) {
                            eventListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        String onVideoError = StringDecoder.decode("");
                        if (adError != null) {
                            String error = StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode();
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        String onVideoPageOpen = StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPageClose() {
                        String onVideoPageClose = StringDecoder.decode("");
                    }

                });
            }

            @Override
            public void onADExposure() {
                String onADExposure = StringDecoder.decode("");

                if (eventListener != null) {
                    // The SDK's exposure callback is what counts as the ad being shown.
                    eventListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                String onADClicked = StringDecoder.decode("");
                if (eventListener != null) {
                    eventListener.onAdClicked();
                }

            }

            @Override
            public void onADLeftApplication() {


            }

            @Override
            public void onADOpened() {
                String onADOpened = StringDecoder.decode("");
            }

            @Override
            public void onADClosed() {
                String onADClose = StringDecoder.decode("");
                if (eventListener != null) {
                    // On close, onRewardFinish is sent before onAdClosed, so an interstitial close
                    // is reported like a finished reward.
                    eventListener.onRewardFinish();
                    eventListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // On no fill, a loss notice is sent with an empty source, 0 and 3. Resources are
                // then released and the failure is reported.
                sendLossNotice("", 0, 3);

                String preNoAd = StringDecoder.decode("");
                String gdt = adError.getErrorMsg();

                releaseResources();
                // The failure text is the error code, then a decoded separator, then the SDK's
                // message.
                String errorStr = adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg();
                reportFailure(errorStr);
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onVideoCached() {
                String onVideoCached = StringDecoder.decode("");

            }


        };

        Activity activity = getActivity();
        // TextUtils.isEmpty treats null as empty. Without a request id the three-argument
        // constructor is used; with one, null is passed as the fourth argument and the id as the
        // fifth.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, listener, null, requestId);
        }
        // The load is asynchronous. Its result comes back only through the listener callbacks
        // above.
        interstitialAd.loadFullScreenAD();

    }

    @Override
    public void fetchAd() {
        if (interstitialAd != null) {
            // The win notification carries winPrice. It does nothing before notifyTimeout has
            // created the ad.
            interstitialAd.sendWinNotification(winPrice);
        }

    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public boolean isTemplateAd() {
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Walks a chain of private fields inside the SDK object down to its raw ad JSON
        UnifiedInterstitialAD ad = interstitialAd;
        // getFieldValue is given the class that declares each field. That is why the first hop
        // names the grandparent of the SDK class. A null ad or a null value at any hop ends in an
        // exception thrown to the caller.
        Object delegate = CoroutineLauncher.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object child = CoroutineLauncher.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(""));
        Object grandChild = CoroutineLauncher.getFieldValue(child, child.getClass(), StringDecoder.decode(""));
        Object holder = CoroutineLauncher.getFieldValue(grandChild, grandChild.getClass(), StringDecoder.decode(""));
        // The last field is declared on the holder's superclass. The cast throws
        // ClassCastException if that field holds something other than a JSONObject.
        JSONObject json = (JSONObject) CoroutineLauncher.getFieldValue(holder, holder.getClass().getSuperclass(), StringDecoder.decode(""));
        return json;
    }


}
