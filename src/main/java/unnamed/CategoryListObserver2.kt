/*
 * Reacts to a loaded category list for BaseFakeVideoListFragment. It finds the first category
 * whose id equals the shared positionTwo value, makes that id current and requests its first page
 * of themes. An empty list only ends the pull-to-refresh.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.databinding.FragmentBaseFakeVideoListBinding
import com.eltaria.callmodule.fakepage.fragment.BaseFakeVideoListFragment
import com.eltaria.callmodule.fakepage.vm.FakeCallShowListViewModel
import com.eltaria.callmodule.ringtone.bean.CategoryBean

class CategoryListObserver2(@JvmField val fragment: BaseFakeVideoListFragment<*>) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val list =
            o as MutableList<CategoryBean>
        if (list.isNotEmpty()) {
            for (item in list) {
                if (item.id == BaseFakeVideoListFragment.positionTwo) {
                    fragment.currentPosition = item.id
                    // Page 1 and themeType 11 are fixed here; only the category id and the
                    // fragment's page type vary.
                    fragment.getViewModel().requestFakeThemeDataList(
                        fragment.currentPosition, 1, fragment.getPageType(), themeType = 11
                    )
                    break
                }
            }
        } else {
            (fragment.binding as FragmentBaseFakeVideoListBinding).refreshLayout.finishRefresh_2()
        }
    }
}
