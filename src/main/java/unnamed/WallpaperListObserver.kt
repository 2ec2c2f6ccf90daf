/*
 * Applies a loaded page of wallpapers to a list fragment's refresh layout and adapter. A null
 * result stops both refresh and load-more. In load-more mode, items are appended; an empty page
 * marks the end of the data when the page state is 2. Otherwise the result replaces the list as a
 * refresh.
 */
package unnamed

import androidx.lifecycle.Observer
import com.norvarix.wxshow.databinding.FragmentCommonPageListBinding
import com.norvarix.wxshow.fragment.CommonPageListFragment

class WallpaperListObserver(private val fragment: CommonPageListFragment) : Observer<List<BaseWallpaperInfo?>?> {
    override fun onChanged(retData: List<BaseWallpaperInfo?>?) {
        val listFragment: CommonPageListFragment = fragment
        listFragment.getViewModel()
        if (retData == null) {
            (listFragment.binding as FragmentCommonPageListBinding).refreshLayout.finishLoadMore_2()
            (listFragment.binding as FragmentCommonPageListBinding).refreshLayout.finishRefresh_2()
        } else if (listFragment.isLoadMore) {
            (listFragment.binding as FragmentCommonPageListBinding).refreshLayout.finishLoadMore_2()
            // An empty load-more page leaves the items unchanged.
            if (!retData.isEmpty()) {
                val adapter: CommonPageListFragment.WallpaperAdapter = listFragment.mAdapter
                val start: Int = adapter.items.size - 1
                adapter.items.addAll(retData)
                adapter.notifyItemRangeChanged(
                    start, retData.size
                )
            } else if (listFragment.pageState == 2) {
                (listFragment.binding as FragmentCommonPageListBinding).refreshLayout.finishLoadMoreWithNoMoreData_2()
            }
        } else {
            (listFragment.binding as FragmentCommonPageListBinding).refreshLayout.finishRefresh_2()
            val adapter: CommonPageListFragment.WallpaperAdapter = listFragment.mAdapter
            // A mutable copy of the result becomes the adapter's list, and the whole list is
            // redrawn.
            adapter.items = retData.toMutableList()
            adapter.notifyDataSetChanged()
        }
    }
}
