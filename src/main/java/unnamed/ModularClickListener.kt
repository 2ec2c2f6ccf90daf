/*
 * Runs the fragment's click handling, then reports the clicked view to the analytics auto-track
 * helper.
 */
package unnamed

import android.view.View
import com.telravik.toolmodularui.ModularFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ModularClickListener(private val fragment: ModularFragment<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.handleClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
