/*
 * Feeds theme lists from LiveData into the fake category detail fragment's adapter. The fragment's
 * hasLoaded flag decides whether the list is a load-more page or a refresh. Both branches end the
 * matching refresh layout animation, even when the list arrives empty.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.fakepage.fragment.BaseFakeCategoryDetailFragment

class FakeCategoryDetailObserver(
    val fragment: BaseFakeCategoryDetailFragment<*, *>
) : Observer<Any> {
    override fun onChanged(t: Any) {
        val items = t as List<ThemeData>
        // Appends a load-more page, otherwise replaces the list after a refresh
        if (fragment.hasLoaded) {
            if (items.isNotEmpty()) {
                fragment.adapter.themeItems.addAll(items)
                fragment.adapter.notifyDataSetChanged()
            }
            // Clearing the flag here makes the next emission count as a refresh unless the flag is
            // set again first.
            fragment.hasLoaded = false
            fragment.getRefreshLayout().finishLoadMore_2()
        } else {
            if (items.isNotEmpty()) {
                // An empty refresh leaves the old items in place instead of clearing them.
                fragment.adapter.themeItems.clear()
                fragment.adapter.themeItems.addAll(items)
                fragment.adapter.notifyDataSetChanged()
            }
            fragment.getRefreshLayout().finishRefresh_2()
        }
    }

}
