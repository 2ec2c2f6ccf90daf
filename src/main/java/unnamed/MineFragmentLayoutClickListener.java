package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/** The mine page's header block: takes the tap so that nothing under it reacts, and tracks it. */
public final class MineFragmentLayoutClickListener implements View.OnClickListener {
    public static final MineFragmentLayoutClickListener INSTANCE = new MineFragmentLayoutClickListener();

    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
