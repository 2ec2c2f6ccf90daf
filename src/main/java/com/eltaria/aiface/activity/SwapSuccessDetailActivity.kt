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
import unnamed.AppEventBus
import unnamed.SwapSuccessClickListener

/** A made face-swap video ([templateData], its made item first): play it, set it as the call show, save it. */
@Route(path = "/aiface/SwapSuccessDetailActivity")
class SwapSuccessDetailActivity : AbstractActivity<ActivitySwapSuccessDetailBinding>() {

    @Autowired
    @JvmField
    var templateData: AIFaceTemplatePreview? = null

    /** 1: made from the template details; 2-4: from the guide dialogs; 5: from the swap record. */
    @Autowired
    @JvmField
    var fromSource = 1

    override fun getBinding(inflater: LayoutInflater) = ActivitySwapSuccessDetailBinding.inflate(inflater)

    override fun initView() {
        binding.imageView7275.setOnClickListener(SwapSuccessClickListener(this))
    }

    override fun initData() {
        val data = templateData ?: return finish()
        val fragment = SwapSuccessDetailFragment()
        AbstractVideoDetailFragment.setArgs(fragment, data, 0)
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragment).commitAllowingStateLoss()
    }

    /**
     * Leaving the page (by the back key or, [byBackKey] false, the back button): a video made from the
     * template details hands back to them, one made from a guide dialog asks the main screen for its ad.
     */
    fun handleExit(@Suppress("UNUSED_PARAMETER") byBackKey: Boolean) {
        when (fromSource) {
            1 -> AppEventBus.postString(TemplateDetailListActivity.EVENT_FACE_SWAP_BACK, "")
            5 -> {}
            else -> AppEventBus.postString("EVENT_MAIN_SHOW_SPALSH_AD", "80101")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleExit(true)
        super.onBackPressed()
    }

    /** Shows or hides the back button over the video. */
    fun setToolbarVisible(visible: Boolean) {
        binding.imageView7275.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
