/*
 * On any emission, whatever the string, turns swiping between video pages, pull-to-refresh and
 * load-more back on in the fragment's binding.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.databinding.FragmentBaseFakeVideoListBinding
import com.eltaria.callmodule.fakepage.fragment.BaseFakeVideoListFragment

class FakeVideoListEnableObserver(private val fragment: BaseFakeVideoListFragment<*>) :
    Observer<String> {
    /**
     * The emitted value is never read. Each line casts the fragment's binding to
     * FragmentBaseFakeVideoListBinding, so a binding of another type would throw
     * ClassCastException.
     */
    override fun onChanged(s: String) {
        (fragment.binding as FragmentBaseFakeVideoListBinding).viewPager.isUserInputEnabled =
            true
        (fragment.binding as FragmentBaseFakeVideoListBinding).refreshLayout.setEnableRefresh(true)
        (fragment.binding as FragmentBaseFakeVideoListBinding).refreshLayout.setEnableLoadMore(true)
    }
}
