/*
 * Closes the activity hosting the in-call fragment when the view is clicked, then reports the
 * click to Sensors Data.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.fakepage.fragment.FakeVirtualInCallFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 虚拟来电界面点击监听器。
 * 点击后关闭宿主 Activity。
 *
 * @param fragment 所属的虚拟来电 Fragment，用于关闭宿主 Activity。
 */
class FakeInCallClickListener(private val fragment: FakeVirtualInCallFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // requireActivity throws if the fragment is detached, and the click tracking below is then
        // not reached.
        fragment.requireActivity().finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
