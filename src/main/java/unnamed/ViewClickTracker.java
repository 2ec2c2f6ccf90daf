/*
 * A shared click listener that only forwards each clicked view to the analytics helper's
 * trackViewOnClick. INSTANCE lets callers reuse one stateless object.
 */
package unnamed;

import android.view.View;

import com.eltaria.aiface.activity.BeautyUploadActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ViewClickTracker implements View.OnClickListener {
    public static final ViewClickTracker INSTANCE = new ViewClickTracker();

    @Override
    public final void onClick(View view) {
        int i = BeautyUploadActivity.INITIAL_VALUE;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
