/*
 * Shared click handler that reads PinTuFragment.zeroValue and then reports the click to Sensors
 * analytics; it changes no UI.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.kucaieffects.PinTuFragment;

public final class PinTuClickListener implements View.OnClickListener {
    public static final PinTuClickListener INSTANCE = new PinTuClickListener();

    @Override
    public final void onClick(View view) {
        // Reading this static field triggers PinTuFragment's class initialization if it has not
        // yet run.
        int zeroValue = PinTuFragment.zeroValue;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
