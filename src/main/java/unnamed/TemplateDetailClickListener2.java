/*
 * A shared click listener that reports each clicked view to the Sensors Data auto-track helper for
 * click analytics.
 */
package unnamed;

import android.view.View;

import com.eltaria.aiface.fragment.TemplateDetailFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class TemplateDetailClickListener2 implements View.OnClickListener {
  /**
   * The listener holds no state, so one instance serves every view.
   */
  public static final TemplateDetailClickListener2 INSTANCE = new TemplateDetailClickListener2();

  @Override
  public final void onClick(View v) {
    int i = TemplateDetailFragment.clickMarker;
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
