package unnamed

import com.eltaria.callmodule.subject.activity.SubjectDetailActivity

/** 加载分页数据 */
class SubjectLoadMoreListener(
    val activity: SubjectDetailActivity,
) : k81 {
    override fun onLoadMore(refreshLayout: c81) {
        activity.isRegistered = true
        activity.viewModel.loadData(activity.categoryId, -1)
    }
}
