/*
 * Handles a load-more callback by setting the fragment's loadingMore flag to true and then asking
 * its presenter to load data.
 */
package unnamed

import com.norvarix.wxshow.fragment.CommonPageListFragment

class CommonPageLoadMoreListener(
    private val fragment: CommonPageListFragment
) : OnLoadMoreListener {
    override fun onLoadMore(refreshApi: RefreshLayoutApi) {
        fragment.loadingMore = true
        fragment.presenter.loadData()
    }
}
