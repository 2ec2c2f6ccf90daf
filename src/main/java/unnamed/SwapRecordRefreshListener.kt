/*
 * Pull-to-refresh handler that reloads the swap records by calling the activity's view model load
 * with 0.
 */
package unnamed

import com.eltaria.aiface.activity.SwapRecordActivity

class SwapRecordRefreshListener(private val activity: SwapRecordActivity) : RefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayoutApi) {
        activity.recordViewModel.load(0)
    }
}
