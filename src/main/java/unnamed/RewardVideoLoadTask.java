/*
 * Loads the ad of a KS reward loader through the KS SDK's load manager and picks the request by
 * the loader's type. A KsRewardVideoAdLoader requests a reward video with its own listener. A
 * RewardVideoAd2 requests a full-screen video, and its result is handled inline here. For any
 * other type, run does nothing.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import java.util.List;

/** Loads the video of a KS reward loader once the SDK is ready. */
public final class RewardVideoLoadTask implements Runnable {
    public final KsBiddingRewardAdapter loader;

    public RewardVideoLoadTask(KsBiddingRewardAdapter loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        KsLoadManager manager = KsAdSDK.getLoadManager();
        if (loader instanceof KsRewardVideoAdLoader) {
            manager.loadRewardVideoAd(loader.buildScene().build(), new RewardVideoAdLoadListener((KsRewardVideoAdLoader) loader));
        } else if (loader instanceof RewardVideoAd2) {
            RewardVideoAd2 ad = (RewardVideoAd2) loader;
            manager.loadFullScreenVideoAd(loader.buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    // Code and message are joined with no separator, so code 40001 with message
                    // "no fill" reports "40001no fill".
                    ad.notifyLoadFailed(code + msg);
                }

                @Override
                public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
                    if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                        ad.notifyLoadFailed("");
                        return;
                    }
                    // Only the first ad is kept, and its media extras are applied before
                    // loadCallback is told the ad has loaded.
                    ad.videoAd = ads.get(0);
                    ad.applyExtras(ad.videoAd.getMediaExtraInfo());
                    if (ad.loadCallback != null) ad.loadCallback.onAdLoaded();
                }
            });
        }
    }
}
