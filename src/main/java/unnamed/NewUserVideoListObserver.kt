/*
 * Appends each delivered theme list to the activity's adapter and refreshes it. On the first
 * delivery while auto-play is enabled, it also moves the pager to the second item.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.guide.video.NewUserVideoActivity

class NewUserVideoListObserver(private val activity: NewUserVideoActivity) : Observer<Any> {
    override fun onChanged(list: Any) {
        activity.adapter.themes.addAll(list as List<Nothing>)
        activity.adapter.notifyDataSetChanged()
        if (activity.autoPlayEnabled) {
            // Cleared before the jump, so later emissions only append and never move the pager
            // again.
            activity.autoPlayEnabled = false
            // With one item or none there is no second page, so the pager stays where it is.
            if (activity.adapter.itemCount > 1) {
                activity.binding.viewPager.setCurrentItem(1)
            }
        }
    }
}
