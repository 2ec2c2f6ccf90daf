/*
 * Shared stateless click listener whose effect is reporting the clicked view to the Sensors Data
 * auto-track helper.
 */
package unnamed;

import android.view.View;

import com.eltaria.aiface.activity.BeautyUploadActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ClickTrackerListener implements View.OnClickListener {
   public static final ClickTrackerListener CLICK_TRACKER = new ClickTrackerListener();

   @Override
   public final void onClick(View view) {
      int requestCode = BeautyUploadActivity.requestCode;
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }
}
