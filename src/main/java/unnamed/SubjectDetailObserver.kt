/*
 * Receives theme lists for the subject detail screen and picks a branch from two activity flags.
 * isVisible replaces the data and ends a refresh. isRegistered appends and ends a load-more. Each
 * flag is reset after use.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.data.model.ThemeData as ThemeModel
import com.eltaria.callmodule.subject.activity.SubjectDetailActivity

class SubjectDetailObserver(val activity: SubjectDetailActivity) : Observer<Any> {
    override fun onChanged(t: Any) {
        activity.apply {
            // Any value that is not a List throws ClassCastException here.
            t as List<ThemeModel>
            binding.loadingView.hide()
            binding.emptyView.hide()

            if (isVisible) {
                adapter.setData(t)
                binding.refreshLayout.finishRefresh_2()
                isVisible = false
            } else if (isRegistered) {
                if (t.isNotEmpty()) {
                    // The old size is where insertion starts. With 10 themes and 5 new ones,
                    // positions 10 to 14 are announced.
                    val size = adapter.themes.size
                    adapter.themes.addAll(t)
                    adapter.notifyItemRangeInserted(size, t.size)
                }
                binding.refreshLayout.finishLoadMore_2()
                isRegistered = false
            } else {
                // Only this branch shows the empty view. An empty list in the isVisible branch is
                // passed to setData instead.
                if (t.isEmpty()) {
                    binding.emptyView.show()
                } else {
                    adapter.setData(t)
                    binding.refreshLayout.finishRefresh_2()
                }
            }
        }
    }
}
