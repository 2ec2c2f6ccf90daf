/*
 * Locks the fake video list once its observed state changes. Whatever value arrives, null
 * included, paging and both refresh gestures are turned off.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.databinding.FragmentBaseFakeVideoListBinding
import com.eltaria.callmodule.fakepage.fragment.BaseFakeVideoListFragment

/**
 * 状态监听
 */
class FakeVideoListStateObserver(val fragment: BaseFakeVideoListFragment<*>) :
    Observer<String?> {
    /**
     * The binding is cast again on each access, and a binding of any other type would throw
     * ClassCastException.
     */
    override fun onChanged(value: String?) {
        // 禁用滑动、下拉刷新和上拉加载
        (fragment.binding as FragmentBaseFakeVideoListBinding).viewPager.isUserInputEnabled = false
        (fragment.binding as FragmentBaseFakeVideoListBinding).refreshLayout.setEnableRefresh(false)
        (fragment.binding as FragmentBaseFakeVideoListBinding).refreshLayout.setEnableLoadMore(false)
    }
}
