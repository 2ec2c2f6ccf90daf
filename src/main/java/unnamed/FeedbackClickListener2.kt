/*
 * On click, sets ThemeListFragment's static isUserHasAction flag, shows a new FeedbackDialog
 * through the tab fragment's parent fragment manager, and reports the click to analytics.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.dialog.FeedbackDialog
import com.eltaria.callmodule.ui.fragment.ThemeListFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.norvarix.wxshow.fragment.CallShowTabFragment

class FeedbackClickListener2(private val tabFragment: CallShowTabFragment): View.OnClickListener {
    override fun onClick(v: View) {
        ThemeListFragment.isUserHasAction = true
        FeedbackDialog().show(tabFragment.parentFragmentManager, StringDecoder.decode(""))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
