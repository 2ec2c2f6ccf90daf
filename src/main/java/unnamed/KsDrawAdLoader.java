/*
 * A draw-ad loader for the Kuaishou SDK, built on the bidding reward adapter. loadAd defers
 * loading until the SDK is ready, using a LoadDrawRunnable. show attaches the stored ad's draw
 * view to the holder's container, and getExtraInfo reads the ad's first info entry through
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class KsDrawAdLoader extends KsBiddingRewardAdapter {
    public KsDrawAd drawAd;
    public KsDrawAd.AdInteractionListener interactionListener;

    public KsDrawAdLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionItem, AdEventListener2 eventListener, NativeAdViewHolder viewHolder, String tag) {
        super(context, adSource, positionItem, eventListener, viewHolder, tag);
    }

    @Override
    public void show(Activity activity) {
        KsDrawAd ksDrawAd = this.drawAd;
        // Returns without showing if no ad is stored, if the activity or holder is missing, or if
        // the draw view already has a parent, so one view is not added to a second container.
        if (ksDrawAd == null || activity == null || ksDrawAd.getDrawView(activity).getParent() != null || this.viewHolder == null) {
            return;
        }
        if (this.viewHolder.adContainer != null) {
            this.drawAd.setAdInteractionListener(this.interactionListener);
            this.viewHolder.adContainer.addView(this.drawAd.getDrawView(activity));
        }
    }

    @Override
    public void loadAd() {
        whenSdkReady(new LoadDrawRunnable(this));
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        Field field = drawAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(drawAd);
        // A missing template or an empty info list gives null instead of an index error.
        if (adTemplate == null || adTemplate.adInfoList.size() <= 0) {
            return null;
        }
        return adTemplate.adInfoList.get(0);
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }
}
