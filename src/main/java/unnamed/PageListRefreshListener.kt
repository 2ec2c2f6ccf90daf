/*
 * Pull-to-refresh handler that clears hasMore, resets the fragment's pager to page 0 and reloads
 * from the start.
 */
package unnamed

import com.norvarix.wxshow.fragment.CommonPageListFragment

class PageListRefreshListener(
    private val fragment: CommonPageListFragment
) : RefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayoutApi) {
        fragment.hasMore = false
        fragment.pager.page = 0L
        fragment.pager.load()
    }
}
