package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.fragment.TemplateDetailListFragment
import com.eltaria.aiface.databinding.FragmentTemplateDetailListBinding

class TemplateDetailObserver4(private val fragment: TemplateDetailListFragment) : Observer<String?> {
    /**
     * Any emitted value, even null, ends the loading state: paging, refresh and load-more are
     * re-enabled.
     */
    override fun onChanged(str: String?) {
        (this.fragment.binding as FragmentTemplateDetailListBinding).viewPager.setUserInputEnabled(true)
        val refreshLayout = (this.fragment.binding as FragmentTemplateDetailListBinding).refreshLayout
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        val loadingAnimView = (this.fragment.binding as FragmentTemplateDetailListBinding).loadingAnimView
        val lottieView = loadingAnimView.lottieView
        if (lottieView != null) {
            lottieView.cancelAnimation()
        }
        // 8 is View.GONE, so the loading view takes no layout space.
        loadingAnimView.visibility = 8
    }
}
