package unnamed

import android.view.View
import com.eltaria.callmodule.dialog.adapter.FeedbackAdapter

/** Ticks or unticks a feedback option when it is tapped. */
internal class FeedbackItemClickListener(
    private val item: FeedbackAdapter.FeedbackEntry,
    private val holder: FeedbackAdapter.FeedbackItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.selected = !item.selected
        holder.setIconVisible(item.selected)
    }
}
