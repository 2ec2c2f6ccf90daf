package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class AutoTrackClickListener implements View.OnClickListener {

    public static final AutoTrackClickListener INSTANCE = new AutoTrackClickListener();

    @Override
    public final void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
