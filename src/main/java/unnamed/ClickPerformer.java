/*
 * Click listener that forwards each click to the stored view by calling its performClick, then
 * reports the clicked view to the Sensors Data auto-track helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ClickPerformer implements View.OnClickListener {
   public final View view;

   public ClickPerformer(View view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
     this.view.performClick();
      SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
   }
}
