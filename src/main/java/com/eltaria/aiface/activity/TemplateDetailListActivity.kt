/*
 * Hosts TemplateDetailListFragment for one template and its category, passing both under the
 * fragment's own argument keys. It also registers two observers on EVENT_FACE_SWAP_BACK, each
 * built around this activity, so they can use its public adViewModelLazy and guideHelper.
 */
package com.eltaria.aiface.activity

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.ActivityTemplateDetailListBinding
import com.eltaria.aiface.fragment.TemplateDetailListFragment
import com.eltaria.aiface.vm.TemplateAdViewModel
import com.telravik.tool.base.activity.AbstractActivity
import unnamed.EventBusHelper
import unnamed.FaceGuideDialogHelper
import unnamed.TemplateAdObserver
import unnamed.TemplateDetailCloseListener
import unnamed.TemplateDetailObserver

/** The templates of a category one page each, opened at [templateData]. */
@Route(path = "/aiface/TemplateDetailListActivity")
class TemplateDetailListActivity : AbstractActivity<ActivityTemplateDetailListBinding>() {

    /**
     * Injected through ARouter and may be null. In that case the fragment gets a null template and
     * the category falls back to categoryId alone.
     */
    @Autowired
    @JvmField
    var templateData: AIFaceTemplatePreview? = null

    /**
     * When absent, initData uses templateData's own categoryId instead. If both are null, the
     * fragment receives a null category.
     */
    @Autowired
    @JvmField
    var categoryId: String? = null

    /**
     * Held as the Lazy itself rather than as a delegated property, so the view model is created
     * only when some caller first reads its value.
     */
    val adViewModelLazy = viewModels<TemplateAdViewModel>()
    var guideHelper: FaceGuideDialogHelper? = null

    override fun getBinding(inflater: LayoutInflater) = ActivityTemplateDetailListBinding.inflate(inflater)

    override fun initView() {
        binding.imageView.setOnClickListener(TemplateDetailCloseListener(this))
        guideHelper = FaceGuideDialogHelper()
    }

    override fun initData() {
        val fragment = TemplateDetailListFragment()
        fragment.arguments = bundleOf(
            TemplateDetailListFragment.KEY_TEMPLATE to templateData,
            TemplateDetailListFragment.KEY_CATEGORY_ID to (categoryId ?: templateData?.categoryId)
        )
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragment).commitAllowingStateLoss()
        // Back from a swap made from these details: the page's ad, then the guide.
        EventBusHelper.observe(EVENT_FACE_SWAP_BACK, this, TemplateAdObserver(this))
        EventBusHelper.observe(EVENT_FACE_SWAP_BACK, this, TemplateDetailObserver(this))
    }

    /**
     * SwapSuccessDetailActivity posts this key with an empty string when its fromSource is 1. Both
     * observers registered in initData react to it.
     */
    companion object {
        /** Posted when a swap started from the template details (fromSource 1) hands back to them. */
        const val EVENT_FACE_SWAP_BACK = "event_face_swap_back"
    }
}
