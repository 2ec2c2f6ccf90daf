/*
 * Handles pull-to-refresh on the category detail fragment by asking its view model to reload the
 * theme list for its category from page 1.
 */
package unnamed

import com.eltaria.callmodule.fakepage.fragment.BaseFakeCategoryDetailFragment

class CategoryDetailRefreshListener(
    private val fragment: BaseFakeCategoryDetailFragment<*, *>
) : RefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayoutApi) {
        fragment.viewModel.requestFakeThemeDataList(fragment.categoryId, 1, fragment.getListType(), 10, 11)
    }
}
