package com.eltaria.aiface.activity

import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.ActivitySwapSuccessDetailBinding
import com.eltaria.aiface.fragment.AbstractVideoDetailFragment
import com.eltaria.aiface.fragment.SwapSuccessDetailFragment
import com.telravik.tool.base.activity.AbstractActivity

/** A made face-swap video ([templateData], its made item first): play it, set it as the call show, save it. */
@Route(path = "/aiface/SwapSuccessDetailActivity")
class SwapSuccessDetailActivity : AbstractActivity<ActivitySwapSuccessDetailBinding>() {

    @Autowired
    @JvmField
    var templateData: AIFaceTemplatePreview? = null

    override fun getBinding(inflater: LayoutInflater) = ActivitySwapSuccessDetailBinding.inflate(inflater)

    override fun initView() {
        binding.imageView7275.setOnClickListener { finish() }
    }

    override fun initData() {
        val data = templateData ?: return finish()
        val fragment = SwapSuccessDetailFragment()
        AbstractVideoDetailFragment.setArgs(fragment, data, 0)
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragment).commitAllowingStateLoss()
    }

    /** Shows or hides the back button over the video. */
    fun setToolbarVisible(visible: Boolean) {
        binding.imageView7275.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
