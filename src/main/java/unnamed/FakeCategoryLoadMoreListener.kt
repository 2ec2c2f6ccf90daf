/*
 * Load-more handler that marks the fragment as loaded. It then asks the view model for the
 * category's theme data at the view model's currentPage, using the fragment's list type.
 */
package unnamed

import com.eltaria.callmodule.fakepage.fragment.BaseFakeCategoryDetailFragment

class FakeCategoryLoadMoreListener(val fragment: BaseFakeCategoryDetailFragment<*, *>) :
    OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayoutApi) {
        this.fragment.hasLoaded =
            true
        this.fragment.viewModel.requestFakeThemeDataList(
            this.fragment.categoryId,
            this.fragment
                .viewModel.currentPage,
            this.fragment.getListType(),
            10,
            11
        )
    }
}
