/*
 * A shared click listener whose only effect is to pass each clicked view to the analytics helper's
 * trackViewOnClick. INSTANCE lets callers reuse one stateless object.
 */
package unnamed;

import android.view.View;

import com.eltaria.aiface.activity.ChangeHairUploadActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ChangeHairClickTracker implements View.OnClickListener {
    public static final ChangeHairClickTracker INSTANCE = new ChangeHairClickTracker();

    @Override
    public final void onClick(View view) {
        int i = ChangeHairUploadActivity.INITIAL_VALUE;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
