package com.eltaria.aiface.activity

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.ActivityTemplateDetailListBinding
import com.eltaria.aiface.fragment.TemplateDetailListFragment
import com.telravik.tool.base.activity.AbstractActivity
import unnamed.TemplateDetailCloseListener

/** The templates of a category one page each, opened at [templateData]. */
@Route(path = "/aiface/TemplateDetailListActivity")
class TemplateDetailListActivity : AbstractActivity<ActivityTemplateDetailListBinding>() {

    @Autowired
    @JvmField
    var templateData: AIFaceTemplatePreview? = null

    @Autowired
    @JvmField
    var categoryId: String? = null

    override fun getBinding(inflater: LayoutInflater) = ActivityTemplateDetailListBinding.inflate(inflater)

    override fun initView() {
        binding.imageView.setOnClickListener(TemplateDetailCloseListener(this))
    }

    override fun initData() {
        val fragment = TemplateDetailListFragment()
        fragment.arguments = bundleOf(
            TemplateDetailListFragment.KEY_TEMPLATE to templateData,
            TemplateDetailListFragment.KEY_CATEGORY_ID to (categoryId ?: templateData?.categoryId)
        )
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragment).commitAllowingStateLoss()
    }
}
