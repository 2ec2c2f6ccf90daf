/*
 * Click handler for the logout hint screen.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xiang.yun.component.activities.LogoutHintActivity;

public final class LogoutHintClickListener implements View.OnClickListener {
	public final LogoutHintActivity activity;
	@Override
	public final void onClick(View view) {
		LogoutHintActivity activity = this.activity;
		// Shows the activity's confirm view and hides the hint view. INVISIBLE keeps the hint's
		// layout space.
		activity.confirmView.setVisibility(View.VISIBLE);
		activity.hintView.setVisibility(View.INVISIBLE);
		// Reports the click to the Sensors analytics SDK after the views change.
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	public LogoutHintClickListener(LogoutHintActivity activity) {
		this.activity = activity;
	}
}
