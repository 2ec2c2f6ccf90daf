/*
 * On tap, closes the hosting activity unless the fragment is in debug mode, in which case the
 * screen stays open; the click is tracked either way.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.fakepage.fragment.FakeVirtualInCallFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FakeVirtualInCallClickListener(private val fakeVirtualInCallFragment: FakeVirtualInCallFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!fakeVirtualInCallFragment.debugMode) {
            fakeVirtualInCallFragment.requireActivity().finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
