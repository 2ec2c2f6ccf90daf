/*
 * Shared click listener that reads a request code constant and passes the clicked view to the
 * Sensors Data auto-track helper.
 */
package unnamed;

import android.view.View;

import com.eltaria.aiface.activity.FIxPictureUploadActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/** @noinspection ALL*/
public final class TrackingClickListener2 implements View.OnClickListener {
    /**
     * One stateless instance can be set on any number of views.
     */
    public static final TrackingClickListener2 INSTANCE = new TrackingClickListener2();

    @Override
    public final void onClick(View view) {  //被复写的fun
        int num = FIxPictureUploadActivity.REQUEST_CODE;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
