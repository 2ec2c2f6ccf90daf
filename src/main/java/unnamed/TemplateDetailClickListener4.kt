package unnamed

import android.view.View
import com.eltaria.aiface.fragment.TemplateDetailListFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Only in edit mode: sets the photo source to "2" and posts an event with the pager's current page
 * index. The click is tracked in every case.
 */
class TemplateDetailClickListener4(val fragment: TemplateDetailListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Edit mode is detected only by the title text matching this literal. Any other title
        // leaves just the tracking call.
        if (fragment.binding.titleText.text == "编辑") {
            TemplateDetailListFragment.photoSource = "2"
            EventBusHelper.postInt("EVENT_OPEN_PHOTO_ADD_FACE", fragment.binding.viewPager.currentItem)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
