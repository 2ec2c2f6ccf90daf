/*
 * Switches edit mode on both face list adapters of the template detail fragment. The title text
 * serves as the current state: the edit label turns editing on and swaps in the done label, and
 * any other text turns editing off.
 */
package unnamed

import android.view.View

import com.eltaria.aiface.fragment.TemplateDetailListFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TemplateDetailEditToggleListener(private val fragment: TemplateDetailListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The mode lives only in this text, so changing either label string elsewhere breaks the
        // toggle.
        if (fragment.binding.titleText.text == "编辑") {
            // Each adapter is redrawn in full so that every item reflects the new mode.
            fragment.mFaceListAdapter.apply { editMode = true }.notifyDataSetChanged()
            fragment.mFaceListAdapter2.apply { editMode = true }.notifyDataSetChanged()
            fragment.binding.titleText.text = "完成编辑"
        } else {
            fragment.mFaceListAdapter.apply { editMode = false }.notifyDataSetChanged()
            fragment.mFaceListAdapter2.apply { editMode = false }.notifyDataSetChanged()
            fragment.binding.titleText.text = "编辑"
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
