/*
 * Finishes the subject detail activity when the view is clicked, then reports the click to the
 * Sensors Data auto-tracker.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.subject.activity.SubjectDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SubjectDetailCloseListener(
    private val activity: SubjectDetailActivity
): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
