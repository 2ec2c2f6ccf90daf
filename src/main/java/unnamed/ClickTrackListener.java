/*
 * A single shared, stateless click listener that passes every clicked view to
 * SensorsDataAutoTrackHelper.trackViewOnClick for analytics tracking.
 */
package unnamed;

import android.view.View;

import com.eltaria.aiface.fragment.SwapSuccessDetailFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ClickTrackListener implements View.OnClickListener {
    public static final ClickTrackListener INSTANCE = new ClickTrackListener();

    @Override
    public final void onClick(View it) {
        int defaultFlag = SwapSuccessDetailFragment.DEFAULT_FLAG;
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
