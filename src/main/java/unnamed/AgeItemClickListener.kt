/*
 * Forwards a tapped age-list entry to the activity's onAgeItemSelected, reading it from
 * activity.ageAdapter rather than from the adapter passed in.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.activity.ChangeAgeUploadActivity
import com.eltaria.aiface.bean.AgeBean
import com.chad.library.adapter.base.BaseQuickAdapter

class AgeItemClickListener(@JvmField val activity: ChangeAgeUploadActivity) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val mAgeAdapter = activity.ageAdapter
        // A missing adapter or a null item at that position makes the tap do nothing.
        if (mAgeAdapter != null) {
            val ageBean = mAgeAdapter.getItem(position) as AgeBean?
            if (ageBean != null) {
                activity.onAgeItemSelected(ageBean)
            }
        }
    }
}
