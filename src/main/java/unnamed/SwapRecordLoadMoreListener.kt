/*
 * On load-more, flags the activity as loading more, then asks its view model to load.
 */
package unnamed

import com.eltaria.aiface.activity.SwapRecordActivity
import com.eltaria.aiface.vm.FaceRecordViewModel

class SwapRecordLoadMoreListener(private val activity: SwapRecordActivity) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayoutApi) {
        this.activity.isLoadMore = true
        this.activity.getViewModel().load()
    }
}
