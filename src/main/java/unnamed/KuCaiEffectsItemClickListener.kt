package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xm.kucaieffects.KuCaiEffectsHomeFragment
import com.xm.kucaieffects.TemplateBean
import com.xm.shanshancallshow.databinding.KucaieffectsFragmentHomeBinding

class KuCaiEffectsItemClickListener(val fragment: KuCaiEffectsHomeFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val listAdapter = fragment.adapter ?: return
        val t = listAdapter.getItem(position) as TemplateBean?
        t?.let {
            fragment.selectedTemplate = it
            (fragment.binding as KucaieffectsFragmentHomeBinding).layoutOne.visibility = View.VISIBLE
            (fragment.binding as KucaieffectsFragmentHomeBinding).layoutOne.setOnClickListener(KuCaiEffectsHomeClickListener2(fragment))
            (fragment.binding as KucaieffectsFragmentHomeBinding).viewTwo.setOnClickListener(KuCaiHomeClickListener(fragment))
            (fragment.binding as KucaieffectsFragmentHomeBinding).viewOne.setOnClickListener(HomeFragmentClickListener2(fragment))
        }
    }
}
