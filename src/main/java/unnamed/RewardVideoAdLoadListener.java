/*
 * Receives the outcome of a reward-video ad load and reports it to the held loader. On success,
 * the first ad of a non-empty list is stored, its media extras are applied, and the load callback
 * is told. An error or an empty list releases the loader and reports a failure message.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

public class RewardVideoAdLoadListener implements KsLoadManager.RewardVideoAdListener {
   public final KsRewardVideoAdLoader host;

   public RewardVideoAdLoadListener(KsRewardVideoAdLoader n) {
      this.host = n;
   }

   @Override
   public void onError(int i, String str) {
      String tag = this.host.tag;
      MAdSdkConfig.decode("");
      MAdSdkConfig.decode("");
      this.host.release();
      // The failure message is the error code, then a decoded separator, then the SDK's message
      // text.
      this.host.onLoadFailed(StringBuilderUtils.fromInt(i).append(MAdSdkConfig.decode("")).append(str).toString());
   }

   @Override
   public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
      String tag = this.host.tag;
      MAdSdkConfig.decode("");
      // A list whose first element is null counts as a failure even if later elements exist.
      if (list != null && list.size() > 0 && list.get(0) != null) {
         this.host.rewardVideoAd = list.get(0);
         KsRewardVideoAdLoader loader = this.host;
         loader.applyExtras(loader.rewardVideoAd.getMediaExtraInfo());
         AdEventListener2 callback = this.host.loadCallback;
         // When loadCallback is null the ad is still stored, but no one is notified.
         if (callback != null) {
            callback.onAdLoaded();
         }
      } else {
         this.host.release();
         this.host.onLoadFailed(MAdSdkConfig.decode(""));
      }

   }

   @Override
   public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
   }
}
