/*
 * Feeds a page of theme data into a video list fragment's adapter. When loadingFlag is set, the
 * page is appended and load-more ends; otherwise it replaces the list and the refresh ends.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.fakepage.fragment.BaseFakeVideoListFragment
import com.eltaria.callmodule.data.model.ThemeData

class FakeVideoListObserver(private val fragment: BaseFakeVideoListFragment<*>) : Observer<Any> {
    override fun onChanged(response: Any) {
        val list = response as List<*>
        if (fragment.loadingFlag) {
            if (list.isNotEmpty()) {
                fragment.adapter.addData(list as List<ThemeData>)
            }
            // Clearing the flag makes the next delivery replace the list unless the fragment sets
            // the flag again.
            fragment.loadingFlag = false
            (fragment.binding as com.eltaria.callmodule.databinding.FragmentBaseFakeVideoListBinding).refreshLayout.finishLoadMore()
        } else {
            // An empty page keeps the current items rather than clearing the list.
            if (list.isNotEmpty()) {
                fragment.adapter.setList(list as List<ThemeData>)
            }
            (fragment.binding as com.eltaria.callmodule.databinding.FragmentBaseFakeVideoListBinding).refreshLayout.finishRefresh()
        }
    }
}
