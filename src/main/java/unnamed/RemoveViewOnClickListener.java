/*
 * Click listener that removes the clicked view from the given parent, then reports the click
 * through SensorsDataAutoTrackHelper.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class RemoveViewOnClickListener implements View.OnClickListener {

    public final ViewGroup parent;

    @Override
    public final void onClick(View v) {
        // Removal comes first, so the view handed to tracking is already detached from the parent.
        this.parent.removeView(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public RemoveViewOnClickListener(ViewGroup parent) {
        this.parent = parent;
    }
}
