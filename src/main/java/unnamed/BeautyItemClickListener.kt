/*
 * Passes the picture at the tapped position in the upload screen's adapter on to
 * onPictureSelected.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.activity.BeautyUploadActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class BeautyItemClickListener(private val activity: BeautyUploadActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Nothing is called if the adapter is null or yields no item.
        activity.pictureAdapter?.getItem(position)?.let {
            activity.onPictureSelected(
                it
            )
        }
    }
}
