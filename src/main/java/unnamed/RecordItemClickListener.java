/*
 * A shared click listener that reports each clicked view to the Sensors Data auto-track helper for
 * click analytics.
 */
package unnamed;

import android.view.View;

import com.eltaria.aiface.adapter.holder.RecordItemViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class RecordItemClickListener implements View.OnClickListener {
  /**
   * The listener holds no state, so one instance serves every view.
   */
  public static final RecordItemClickListener INSTANCE = new RecordItemClickListener();

  @Override
  public final void onClick(View v) {
    int i = RecordItemViewHolder.clickMarker;
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
