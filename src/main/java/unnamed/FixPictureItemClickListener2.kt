/*
 * Moves the single selection of the fix picture adapter to the tapped item and redraws the old and
 * new rows. It then forwards the tap to the adapter's item click listener if one is set.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.adapter.FixPictureAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FixPictureItemClickListener2(
    val adapter: FixPictureAdapter,
    val helper: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The old position is kept before it is overwritten so its row can be redrawn; for
        // example, moving from 2 to 5 notifies items 2 and 5.
        val prevPosition = adapter.selectedPosition
        adapter.selectedPosition = helper.adapterPosition
        adapter.notifyItemChanged(prevPosition)
        adapter.notifyItemChanged(adapter.selectedPosition)
        val onItemClickListener = adapter.onItemClickListener
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(
                adapter,
                helper.itemView,
                helper.adapterPosition
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
