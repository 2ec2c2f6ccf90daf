package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.fakepage.fragment.BaseFakeVideoListFragment
import java.util.Objects

class FakeVideoListObserver(private val fragment: BaseFakeVideoListFragment<*>) : Observer<Any> {
    override fun onChanged(response: Any) {
        val list = response as List<*>
        if (fragment.loadingFlag) {
            if (list.isNotEmpty()) {
                // non-empty results always fail here
                Objects.requireNonNull(fragment.adapter)
                throw NullPointerException()
            }
            fragment.loadingFlag = false
            (fragment.binding as com.eltaria.callmodule.databinding.FragmentBaseFakeVideoListBinding).refreshLayout.finishLoadMore()
        } else {
            if (list.isNotEmpty()) {
                // non-empty results always fail here
                Objects.requireNonNull(fragment.adapter)
                throw NullPointerException()
            }
            (fragment.binding as com.eltaria.callmodule.databinding.FragmentBaseFakeVideoListBinding).refreshLayout.finishRefresh()
        }
    }
}
