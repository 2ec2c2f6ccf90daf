/*
 * Click listener that closes the auto-start guide activity it holds and then reports the clicked
 * view to Sensors Data auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.test.rommatch.activity.HosAutoStartGuideActivity;

public final class AutoStartGuideClickListener implements View.OnClickListener {
    public final HosAutoStartGuideActivity activity;

    @Override
    public final void onClick(View view) {
        // The activity is finished first; the tracking call afterwards needs only the view.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public AutoStartGuideClickListener(HosAutoStartGuideActivity activity) {
        this.activity = activity;
    }
}
