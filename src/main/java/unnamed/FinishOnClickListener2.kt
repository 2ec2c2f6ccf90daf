/*
 * Closes the fragment container activity on click, then records the click with Sensors
 * auto-tracking.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.kucaieffects.FragmentContainerActivity

class FinishOnClickListener2(private val activity: FragmentContainerActivity) :
	View.OnClickListener {
	override fun onClick(v: View) {
		activity.finish()
		SensorsDataAutoTrackHelper.trackViewOnClick(v)
	}
}
