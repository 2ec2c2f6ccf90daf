/*
 * A feed ad loader whose show call hands the activity straight to the inherited feed-ad display.
 * Construction forwards every argument unchanged to the parent loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

public class AdShowHandler extends TtFeedAdLoader {
    public AdShowHandler(Context context, AdSource2 mAdSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 mEventListener, NativeAdViewHolder mNativeAdViewHolder, String subPosId) {
        super(context, mAdSource, positionConfigItem, mEventListener, mNativeAdViewHolder, subPosId);
    }

    @Override
    public void show(Activity activity) {
        showFeedAd(activity);
    }
}
