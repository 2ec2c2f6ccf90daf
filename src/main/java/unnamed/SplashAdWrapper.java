/*
 * Adapts the KS SDK's splash screen ad to KsBiddingRewardAdapter. loadAd defers the request until
 * whenSdkReady runs it. releaseAd drops the held ad, and reportError turns an error message into
 * the base class's load failure.
 */
package unnamed;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Map;

/** The KS splash loader: loads through SplashAdCallback, reports clicks and closes through SplashAdInteractionListener. */
public class SplashAdWrapper extends KsBiddingRewardAdapter {
    /**
     * Null until assigned, and null again after releaseAd.
     */
    public KsSplashScreenAd splashAd;
    public final AdLoadCallback2 listener;

    public SplashAdWrapper(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionItem, AdEventListener2 eventListener, NativeAdViewHolder viewHolder, String tag) {
        super(context, adSource, positionItem, eventListener, viewHolder, tag);
        // Keeps the inherited callback under this class's own field name.
        listener = callback;
    }

    @Override
    public void loadAd() {
        // buildScene() supplies the scene; the SplashAdCallback gets this wrapper to report back
        // to.
        whenSdkReady(() -> KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new SplashAdCallback(this)));
    }

    public void applyMediaExtraInfo(Map<String, Object> extras) {
        // Delegates to the base class's applyExtras.
        applyExtras(extras);
    }

    @Override
    public void releaseAd() {
        splashAd = null;
    }

    @Override
    public void reportError(String message) {
        notifyLoadFailed(message);
    }
}
