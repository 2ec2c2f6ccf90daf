/*
 * On click, if the title text equals a fixed string, sets photoSource to "1" and posts an event
 * carrying the view pager's current page index. The click is reported in every case.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.fragment.TemplateDetailListFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TemplateDetailClickListener3(private val fragment: TemplateDetailListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.binding.titleText.text == "\u7f16\u8f91") {
            TemplateDetailListFragment.photoSource = "1"
            EventBusHelper.postInt("EVENT_OPEN_PHOTO_ADD_FACE", fragment.binding.viewPager.currentItem)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
