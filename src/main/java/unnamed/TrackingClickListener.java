/*
 * Single shared click listener that reads the hair-upload screen's static upload state and reports
 * each click to Sensors Data auto-tracking.
 */
package unnamed;

import android.view.View;

import com.eltaria.aiface.activity.ChangeHairUploadActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class TrackingClickListener implements View.OnClickListener {
    public static final TrackingClickListener INSTANCE = new TrackingClickListener();

    @Override
    public final void onClick(View view) {
        int uploadState = ChangeHairUploadActivity.uploadState;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
