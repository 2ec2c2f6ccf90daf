/*
 * Shared click listener that only reports the click to the Sensors Data auto-track helper.
 */
package unnamed;

import android.view.View;

import com.eltaria.callmodule.ringtone.activity.DailySpecialSongActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class TrackedClickListener3 implements View.OnClickListener {
    /**
     * One stateless instance serves every view it is attached to.
     */
    public static final TrackedClickListener3 instance = new TrackedClickListener3();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultValue = DailySpecialSongActivity.DEFAULT_VALUE;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
