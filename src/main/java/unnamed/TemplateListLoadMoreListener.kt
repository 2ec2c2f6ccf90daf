/*
 * Handles load-more for the template list. Once page reaches totalPage, it ends with a
 * no-more-data state. Otherwise it sets isLoadMore and requests templates for the current
 * category.
 */
package unnamed

import com.eltaria.aiface.fragment.TemplateListFragment

class TemplateListLoadMoreListener(val fragment: TemplateListFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayoutApi) {
        fragment.apply {
            if (getViewModel().page >= getViewModel().totalPage) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData_2()
                return
            }
            isLoadMore = true
            getViewModel().loadTemplates(getCategoryId())
        }
    }
}
