/*
 * On load-more, sets the activity's isRegistered flag, then asks its view model for the category's
 * list with -1 as the second argument.
 */
package unnamed

import com.eltaria.callmodule.subject.activity.SubjectDetailActivity

/** 加载分页数据 */
class SubjectLoadMoreListener(
    val activity: SubjectDetailActivity,
) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayoutApi) {
        activity.isRegistered = true
        activity.viewModel.getDataList(activity.categoryId, -1)
    }
}
