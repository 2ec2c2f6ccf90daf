/*
 * When the observed loading text arrives, it locks the template list fragment by disabling paging
 * swipes, pull-to-refresh and load-more, and the loading animation shows the text.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.databinding.FragmentTemplateDetailListBinding
import com.eltaria.aiface.fragment.TemplateDetailListFragment

class TemplateDetailObserver3(@JvmField val fragment: TemplateDetailListFragment) : Observer<String> {
    override fun onChanged(showText: String) {
        val binding: FragmentTemplateDetailListBinding = fragment.binding
        binding.viewPager.isUserInputEnabled = false
        binding.refreshLayout.setEnableRefresh_2(false)
        binding.refreshLayout.setEnableLoadMore_2(false)
        binding.loadingAnimView.setText(showText)
    }
}
