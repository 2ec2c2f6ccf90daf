/*
 * Handles taps on the effects template list: it stores the tapped template as the selection and
 * shows the action layout with its click handlers.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xm.kucaieffects.KuCaiEffectsHomeFragment
import com.xm.kucaieffects.TemplateBean

class KuCaiEffectsItemClickListener(val fragment: KuCaiEffectsHomeFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Nothing happens if the fragment has no adapter yet or the position gives no
        // TemplateBean.
        val listAdapter = fragment.adapter ?: return
        val t = listAdapter.getItem(position) as TemplateBean?
        t?.let {
            fragment.selectedTemplate = it
            fragment.binding.layoutOne.visibility = View.VISIBLE
            // These listeners are set again on every tap, so each new one replaces the last, and
            // each is built around the fragment.
            fragment.binding.layoutOne.setOnClickListener(KuCaiEffectsHomeClickListener2(fragment))
            fragment.binding.viewTwo.setOnClickListener(KuCaiHomeClickListener(fragment))
            fragment.binding.viewOne.setOnClickListener(HomeFragmentClickListener2(fragment))
        }
    }
}
