package unnamed

import com.eltaria.callmodule.fakepage.fragment.BaseFakeCategoryDetailFragment

class FakeCategoryLoadMoreListener(val fragment: BaseFakeCategoryDetailFragment) :
    OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayoutApi) {
        this.fragment.hasLoaded =
            true
        this.fragment.viewModel.loadData(
            this.fragment.categoryId,
            this.fragment
                .viewModel.page,
            this.fragment.listType,
            10,
            11
        )
    }
}
