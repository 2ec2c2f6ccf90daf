package unnamed

import com.eltaria.aiface.activity.SwapRecordActivity

class SwapRecordRefreshListener(private val activity: SwapRecordActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.recordViewModel.load(0)
    }
}
