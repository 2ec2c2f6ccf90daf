/*
 * Handles a tap on the activity's picture list by passing the adapter item at the tapped position
 * to the activity; if the adapter or the item is null, nothing happens.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.activity.FIxPictureUploadActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class FixPictureItemClickListener(val activity: FIxPictureUploadActivity) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        activity.pictureAdapter?.getItem(position)?.let { item ->
            activity.onPictureSelected(item)
        }
    }
}
