/*
 * Click listener that finishes the permission guide dialog it holds and then passes the clicked
 * view to Sensors Data auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.norvarix.wxshow.activity.PermissionGuideDialog;

public final class PermissionGuideClickListener implements View.OnClickListener {
    public final PermissionGuideDialog dialog;

    @Override
    public final void onClick(View view) {
        // The dialog is closed first; the tracking call afterwards needs only the view.
        dialog.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public PermissionGuideClickListener(PermissionGuideDialog activity) {
        this.dialog = activity;
    }
}
