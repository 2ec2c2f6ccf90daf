/*
 * On each change of the observed string, ends the template list's loading state: paging, refresh
 * and load-more are re-enabled.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.fragment.TemplateDetailListFragment

class TemplateDetailObserver4(private val fragment: TemplateDetailListFragment) : Observer<String?> {
    override fun onChanged(str: String?) {
        this.fragment.binding.viewPager.setUserInputEnabled(true)
        val refreshLayout = this.fragment.binding.refreshLayout
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        val loadingAnimView = this.fragment.binding.loadingAnimView
        val lottieView = loadingAnimView.lottieView
        // The lottie view may be null, so the animation is cancelled only when present.
        if (lottieView != null) {
            lottieView.cancelAnimation()
        }
        loadingAnimView.visibility = 8
    }
}
