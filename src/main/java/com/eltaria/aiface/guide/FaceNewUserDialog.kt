package com.eltaria.aiface.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.DialogFaceNewUserBinding
import com.eltaria.aiface.vm.AIFaceTemplateViewModel
import com.eltaria.aiface.vm.TemplateAdViewModel
import com.eltaria.callmodule.ui.media.VideoPlayerView
import com.telravik.tool.base.activity.AbstractActivity
import unnamed.CommonUtils
import unnamed.FaceNewUserClickListener
import unnamed.FaceNewUserObserver
import unnamed.FaceNewUserRunnable
import unnamed.FaceNewUserTryClickListener
import unnamed.MmkvStore2
import unnamed.NewUserDialogClickListener
import unnamed.NewUserDialogClickListener2
import unnamed.NewUserDialogClickListener3
import unnamed.PhotoPicker
import unnamed.trackEventWithPairs

/**
 * The AI-face popup of a new user ([mode] 3: make the girl's or the boy's version) or of the first
 * show of a day ([mode] 4: make the video, or try another template after a reward ad). A click
 * anywhere else makes the template too; making goes on to picking one's face.
 */
@Route(path = "/aiface/FaceNewUserDialog")
class FaceNewUserDialog : AbstractActivity<DialogFaceNewUserBinding>() {

    @Autowired(name = "fromSource")
    @JvmField
    var mode = 3

    private val viewModel by viewModels<AIFaceTemplateViewModel>()
    private val adViewModel by viewModels<TemplateAdViewModel>()
    private var videoPlayerView: VideoPlayerView? = null
    var previewTemplate: AIFaceTemplatePreview? = null

    /** The template every button makes: the one shown. */
    val makeData get() = previewTemplate
    val selectedItem get() = previewTemplate
    val typeA get() = previewTemplate
    val typeB get() = previewTemplate
    val sourceTag get() = popName()

    fun popName() = if (mode == 3) "新用户首次弹窗" else "每日首次弹窗"
    fun getPopName() = popName()

    override fun getBinding(inflater: LayoutInflater) = DialogFaceNewUserBinding.inflate(inflater)

    override fun initView() {
        setFinishOnTouchOutside(false)
        val newUser = mode == 3
        binding.textView174.visibility = if (newUser) View.VISIBLE else View.GONE
        binding.textView175.visibility = binding.textView174.visibility
        binding.textView176.visibility = if (newUser) View.GONE else View.VISIBLE
        binding.textView177.visibility = binding.textView176.visibility
        binding.textView174.setOnClickListener(NewUserDialogClickListener2(this))
        binding.textView175.setOnClickListener(NewUserDialogClickListener3(this))
        binding.textView176.setOnClickListener(FaceNewUserClickListener(this))
        binding.textView177.setOnClickListener(FaceNewUserTryClickListener(this))
        binding.cardView.setOnClickListener(NewUserDialogClickListener(this))
        binding.root.setOnClickListener(NewUserDialogClickListener(this))
        binding.root.post(FaceNewUserRunnable(this))
    }

    override fun initData() {
        viewModel.templates.observe(this, FaceNewUserObserver(this))
        viewModel.loadTemplates(null, true)
        trackEventWithPairs("pop_show", "pop_name" to popName())
    }

    /** Shows [previewTemplate]: its name, and its video playing in the card. */
    fun refreshPreview() {
        val template = previewTemplate ?: return
        binding.templateLoadingView.visibility = View.GONE
        binding.textView171.text = template.templateName
        val player = videoPlayerView ?: VideoPlayerView(this).also {
            videoPlayerView = it
            it.setLoadCompleteListener { binding.loadingView.hide() }
            binding.cardView.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        player.start(PhotoPicker.previewVideoUrl(template))
    }

    /** Shows the next template of the list, or of the next page (the first page again after the last). */
    fun showNext() {
        val list = viewModel.templates.value.orEmpty()
        val next = list.getOrNull(list.indexOf(previewTemplate) + 1)
        if (next != null) {
            previewTemplate = next
            refreshPreview()
        } else {
            viewModel.loadTemplates(null, viewModel.page >= viewModel.totalPage)
        }
    }

    fun showLoading(tip: String) = binding.templateLoadingView.setText(tip)

    /** The reward ad [reqType] with [content] over it; [listener] gets whether it was earned. */
    fun startLoadingTask(content: String, reqType: String, listener: (Boolean) -> Unit) =
        adViewModel.showVideoAd(this, reqType, false, popName(), true, content, listener)

    /** Goes on to picking one's face for [template]; the new-user popup is then done with. */
    fun navigate(template: AIFaceTemplatePreview?) {
        template ?: return
        MmkvStore2.encode(KEY_REWARD_AD_SHOWN, true)
        CommonUtils.navigateTo("/aiface/FaceUploadActivity", "templatePreview" to template, "fromSource" to mode)
        finish()
    }

    fun makeVideo(template: AIFaceTemplatePreview?) = navigate(template)
    fun startMake(template: AIFaceTemplatePreview?) = navigate(template)
    fun onSameStyleClick(template: AIFaceTemplatePreview?) = navigate(template)

    override fun onPause() {
        super.onPause()
        videoPlayerView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayerView?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayerView?.release()
    }

    companion object {
        const val KEY_REWARD_AD_SHOWN = "key_is_show_face_new_user_reward_ad"
    }
}
