/*
 * Finishes the fragment container activity when its close view is tapped, then reports the click
 * to the Sensors auto-tracker.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.activity.FragmentContainerActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

// 关闭
class FragmentContainerCloseListener(@JvmField val activity: FragmentContainerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
