/*
 * A shared click listener that reports each clicked view to the Sensors Data auto-track helper for
 * click analytics.
 */
package unnamed;

import android.view.View;

import com.eltaria.aiface.activity.ChangeAgeUploadActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ChangeAgeUploadClickListener implements View.OnClickListener {
  /**
   * The listener holds no state, so one instance serves every view.
   */
  public static final ChangeAgeUploadClickListener INSTANCE = new ChangeAgeUploadClickListener();

  @Override
  public final void onClick(View v) {
    int i = ChangeAgeUploadActivity.clickMarker;
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
