/*
 * Loads a KS feed ad. loadAd defers a LoadConfigFeedAdTask, holding this loader and the scene from
 * buildScene, until the SDK is ready. handleMediaExtraInfo passes extras to applyExtras, and a
 * load failure drops the held feedAd.
 */
package unnamed;

import android.content.Context;

import com.kwad.sdk.api.KsFeedAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Map;

/** The KS feed (config feed) loader: loads through LoadConfigFeedAdTask, hears the ad through KsFeedAdLoadListener. */
public class KsLoadListener extends KsBiddingRewardAdapter {
    public KsFeedAd feedAd;
    public KsFeedAd.AdInteractionListener interactionListener;

    public KsLoadListener(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionItem, AdEventListener2 eventListener, NativeAdViewHolder viewHolder, String tag) {
        super(context, adSource, positionItem, eventListener, viewHolder, tag);
    }

    @Override
    public void loadAd() {
        // The task is handed over as it is and runs only once whenSdkReady lets it.
        whenSdkReady(new LoadConfigFeedAdTask(this, buildScene()));
    }

    public void handleMediaExtraInfo(Map<String, Object> extras) {
        applyExtras(extras);
    }

    @Override
    public void handleLoadFailure() {
        // Clearing the ad on failure keeps an earlier ad from being shown after a failed load.
        feedAd = null;
    }
}
