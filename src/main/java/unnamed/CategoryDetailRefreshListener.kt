package unnamed

import com.eltaria.callmodule.fakepage.fragment.BaseFakeCategoryDetailFragment

class CategoryDetailRefreshListener(
    private val fragment: BaseFakeCategoryDetailFragment
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.getViewModel().loadData(fragment.getCategoryId(), 1, fragment.getListType(), 10, 11)
    }
}
