/*
 * Keeps a single selected row in the hair adapter. It redraws both the old and the new position,
 * so the highlight moves. Then it forwards the click to the adapter's item click listener, if one
 * is set.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.adapter.ChangeHairAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ChangeHairItemClickListener(val adapter: ChangeHairAdapter, val helper: BaseViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val lastSelectedPosition = adapter.selectedPosition
        adapter.selectedPosition = helper.adapterPosition
        adapter.notifyItemChanged(lastSelectedPosition)
        adapter.notifyItemChanged(adapter.selectedPosition)
        adapter.onItemClickListener?.onItemClick(
            adapter,
            helper.itemView,
            helper.adapterPosition
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
