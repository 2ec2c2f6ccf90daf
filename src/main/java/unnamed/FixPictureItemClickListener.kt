package unnamed

import android.view.View
import com.eltaria.aiface.activity.FIxPictureUploadActivity
import com.eltaria.aiface.bean.PictureBean
import com.chad.library.adapter.base.BaseQuickAdapter

class FixPictureItemClickListener(val activity: FIxPictureUploadActivity) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        (activity.pictureAdapter?.getItem(position) as PictureBean?)?.let { item ->
            activity.onPictureSelected(item)
        }
    }
}
