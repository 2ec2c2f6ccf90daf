/*
 * Finishes the fragment's host activity on click. If the fragment is detached, activity is null
 * and nothing is finished.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.flash.CallFlashSettingFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FinishActivityClickListener(val fragment: CallFlashSettingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.activity?.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
