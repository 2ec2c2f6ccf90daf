/*
 * One page of the template pager, built on the video detail base. It supplies its views to the
 * base's hooks and sends the base's loading, progress and error states to one loading view.
 * initView reads its position from the arguments into currentIndex and sends clicks on the bottom
 * and content layouts to listeners built with this page. initData follows the pause and resume
 * signals of the activity-shared ad view model and an event bus event. After the make flow,
 * generatorType chooses the swap page when a selected saved face has an image URL, and the upload
 * page otherwise.
 */
package com.eltaria.aiface.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.FragmentTemplateDetailBinding
import com.eltaria.aiface.vm.TemplateAdViewModel
import com.eltaria.callmodule.ui.media.VideoPlayerView
import unnamed.CommonUtils
import unnamed.EventBusHelper
import unnamed.LoadSelectedFaceTask
import unnamed.TaskScheduler
import unnamed.TemplateGenerateClickListener
import unnamed.TemplateDetailObserver2
import unnamed.TemplateSettingClickListener
import unnamed.VideoPauseObserver
import unnamed.VideoResumeObserver
import unnamed.trackEventWithOptionals

/** One template of the detail pager: plays its video; make it with one's face, or set it as the call show. */
class TemplateDetailFragment : AbstractVideoDetailFragment<FragmentTemplateDetailBinding>() {

    val templateAdViewModel by activityViewModels<TemplateAdViewModel>()
    val currentIndex = MutableLiveData(0)
    /**
     * The getter reads the arguments on every access, so it follows any later setArgs call.
     */
    val currentPreview: AIFaceTemplatePreview? get() = currentPreview()
    val videoPlayer: VideoPlayerView? get() = videoPlayerView

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentTemplateDetailBinding.inflate(inflater, parent, false)

    override fun initView() {
        // Missing arguments give 0, and getInt also returns 0 when the key is absent.
        currentIndex.value = arguments?.getInt(KEY_POSITION) ?: 0
        binding.titleView.text = currentPreview?.templateName
        binding.bottomLayout.setOnClickListener(TemplateGenerateClickListener(this))
        binding.contentLayout.setOnClickListener(TemplateSettingClickListener(this))
    }

    override fun initData() {
        templateAdViewModel.videoPause.observe(viewLifecycleOwner, VideoPauseObserver(this))
        templateAdViewModel.videoResume.observe(viewLifecycleOwner, VideoResumeObserver(this))
        EventBusHelper.observe("EVENT_OPEN_PHOTO_ADD_FACE", viewLifecycleOwner, TemplateDetailObserver2(this))
    }

    /** [STATE_ADD_FACE]: a face is added for this page's template from the list's edit mode: uploaded and kept, no swap. */
    fun refreshState(state: Int) {
        // Without a template nothing happens, and any state other than STATE_ADD_FACE is ignored.
        val preview = currentPreview ?: return
        if (state == STATE_ADD_FACE) {
            CommonUtils.navigateTo("/aiface/FaceUploadActivity", "templatePreview" to preview, "fromSource" to 1, "isJumpToFaceSwap" to false)
        }
    }

    fun showLoadingMessage(tip: String) = showLoading(tip)

    /** After the make ad: the swap is made with the user's selected saved face, or a face is picked and uploaded for [preview]. */
    fun generatorType(result: Boolean, preview: AIFaceTemplatePreview) {
        hideLoading()
        // hideLoading runs before the task starts. Where the page navigates depends only on
        // whether the face passed back has an imgUrl.
        TaskScheduler.execute(LoadSelectedFaceTask(requireContext().applicationContext) { face ->
            val imgUrl = face?.imgUrl
            // For example, a face with imgUrl opens the swap page with that URL and the template,
            // while a null face or a null imgUrl opens the upload page.
            if (imgUrl != null) {
                CommonUtils.navigateTo("/aiface/FaceSwapActivity", "imgUrl" to imgUrl, "templateData" to preview, "fromSource" to 1)
            } else {
                CommonUtils.navigateTo("/aiface/FaceUploadActivity", "templatePreview" to preview, "fromSource" to 1)
            }
        })
    }

    /**
     * Clears isSetting; the base calls this just before setting the flag, so the request still
     * goes ahead.
     */
    override fun onHideOverlay() = resetState()

    override fun onSettingFailed(): Boolean {
        trackEventWithOptionals("来电秀设置", currentPreview?.templateName ?: "", "设置失败", "换脸素材详情页")
        // Returning false lets the base show its error toast after the event is tracked.
        return false
    }

    override fun onSettingSuccess() {
        trackEventWithOptionals("来电秀设置", currentPreview?.templateName ?: "", "设置成功", "换脸素材详情页")
        jumpToSettingSuccessAct()
    }

    override fun showLoading(tip: String) = binding.loadingView.showTip(tip)

    override fun hideLoading() = binding.loadingView.hide()

    /**
     * Hides the loading view first so the toast does not appear over a waiting state.
     */
    override fun showError(tip: String) {
        binding.loadingView.hide()
        Toast.makeText(requireContext(), tip, Toast.LENGTH_SHORT).show()
    }

    /**
     * Progress shares the loading view, so a progress tip replaces a loading tip, and hideProgress
     * also hides any loading.
     */
    override fun showProgress(tip: String) = binding.loadingView.showTip(tip)

    override fun hideProgress() = binding.loadingView.hide()

    override fun notifyActivity() {}

    override fun thumbnailView(): ImageView = binding.image

    override fun playerContainer(): ViewGroup = binding.containerLayout

    companion object {
        @JvmField
        val clickMarker = 0

        const val STATE_ADD_FACE = 23
    }
}
