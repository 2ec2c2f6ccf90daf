/*
 * Moves the single-selection highlight in the change-age list to the clicked row, then passes the
 * click on to the adapter's item listener.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.adapter.ChangeAgeAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ChangeAgeItemClickListener(
    private val adapter: ChangeAgeAdapter,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The old position is kept so both rows get redrawn; moving from 2 to 5 refreshes rows 2
        // and 5.
        val lastPosition = adapter.selectedPosition
        adapter.selectedPosition = holder.adapterPosition
        adapter.notifyItemChanged(lastPosition)
        adapter.notifyItemChanged(adapter.selectedPosition)
        // If no item listener is set, the click only changes the selection.
        adapter.onItemClickListener?.onItemClick(
            adapter,
            holder.itemView,
            holder.adapterPosition
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
