/*
 * Loads a KS interstitial ad. loadAd waits through whenSdkReady, then asks the SDK's load manager
 * with the scene from buildScene. It hands over an InterstitialAdLoadListener that holds this
 * loader. resetLoading drops the held ad, and reportFailure passes the message to
 * notifyLoadFailed. Media extras go straight to applyExtras.
 */
package unnamed;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Map;

/** The KS interstitial loader: loads through InterstitialAdLoadListener, which also hears the ad's clicks and shows. */
public class InterstitialAdLoader extends KsBiddingRewardAdapter {
    public KsInterstitialAd ad;
    public KsInterstitialAd.AdInteractionListener listener;

    public InterstitialAdLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionItem, AdEventListener2 eventListener, NativeAdViewHolder viewHolder, String tag) {
        super(context, adSource, positionItem, eventListener, viewHolder, tag);
    }

    @Override
    public void loadAd() {
        // The load request is deferred until the SDK is ready rather than sent at once.
        whenSdkReady(() -> KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new InterstitialAdLoadListener(this)));
    }

    public void applyMediaExtraInfo(Map<String, Object> extras) {
        applyExtras(extras);
    }

    public void resetLoading() {
        // Dropping the held ad means a later show cannot use a stale one.
        ad = null;
    }

    @Override
    public void reportFailure(String message) {
        notifyLoadFailed(message);
    }
}
