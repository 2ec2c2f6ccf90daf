/*
 * On pull-to-refresh, asks the fragment's ViewModel to reload templates for the fragment's
 * categoryId.
 */
package unnamed

import com.eltaria.aiface.fragment.TemplateDetailListFragment

/**
 * 模板详情列表刷新监听器
 */
class TemplateListRefreshListener2(private val fragment: TemplateDetailListFragment) : RefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayoutApi) {
        fragment.viewModel.loadTemplates(
            fragment.categoryId
        )
    }
}
