/*
 * Pull-to-refresh listener that marks the subject detail activity as visible and asks its view
 * model for the category's data list, passing 0.
 */
package unnamed

import com.eltaria.callmodule.subject.activity.SubjectDetailActivity

class SubjectDetailRefreshListener(val activity: SubjectDetailActivity): RefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayoutApi) {
        activity.isVisible = true
        activity.viewModel.getDataList(activity.categoryId, 0)
    }
}
