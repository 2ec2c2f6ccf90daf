package unnamed

import com.eltaria.callmodule.fakepage.fragment.BaseFakeCategoryDetailFragment

class CategoryDetailRefreshListener(
    private val fragment: BaseFakeCategoryDetailFragment
) : RefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayoutApi) {
        fragment.getViewModel().loadData(fragment.getCategoryId(), 1, fragment.getListType(), 10, 11)
    }
}
