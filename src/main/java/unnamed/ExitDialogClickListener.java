/*
 * Handles a tap in the call screen's bottom sheet. It hangs up through the shared
 * CallRouteManager, finishes the activity, dismisses the sheet and then reports the click to
 * Sensors analytics.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.eltaria.callmodule.ui.activity.CallActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final CallActivity activity;
    public final BottomSheetDialog dialog;

    public ExitDialogClickListener(CallActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CallActivity it = this.activity;
        AppCompatDialog dialog = this.dialog;
        // The hang-up comes first, so the call is ended before the screen and its sheet close.
        CallRouteManager.getInstance().hangUp();
        it.finish();
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
