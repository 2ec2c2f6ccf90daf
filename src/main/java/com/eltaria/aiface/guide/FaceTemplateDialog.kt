/*
 * Runs a popup activity that previews AI-face templates from an activity-scoped
 * AIFaceTemplateViewModel in a VideoPlayerView. initData observes the templates LiveData with
 * FaceTemplatePreviewObserver, then asks for the first page with no category. The buttons'
 * listeners and a runnable posted from initView all receive this activity. Ads go through
 * TemplateAdViewModel with two fixed codes, and isPaused ties the player to the activity's pause
 * and resume.
 */
package com.eltaria.aiface.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.DialogFaceTemplateBinding
import com.eltaria.aiface.vm.AIFaceTemplateViewModel
import com.eltaria.aiface.vm.TemplateAdViewModel
import com.eltaria.callmodule.ui.media.VideoPlayerView
import com.telravik.tool.base.activity.AbstractActivity
import unnamed.FaceTemplateCloseListener
import unnamed.FaceTemplateDialogClickListener
import unnamed.FaceTemplateDialogRunnable
import unnamed.FaceTemplatePreviewObserver
import unnamed.FaceTemplateVideoListener
import unnamed.TemplateLoadClickListener
import unnamed.trackEventWithPairs

/**
 * The AI-face popup of the day after its first show (fromSource 2): plays a template; make it with
 * one's face, or see more templates. Both go through a reward ad first.
 */
@Route(path = "/aiface/FaceTemplateDialog")
class FaceTemplateDialog : AbstractActivity<DialogFaceTemplateBinding>() {

    private val viewModel by viewModels<AIFaceTemplateViewModel>()
    private val adViewModel by viewModels<TemplateAdViewModel>()
    var currentPreview: AIFaceTemplatePreview? = null
    var videoPlayerView: VideoPlayerView? = null
    var isSubmitting = false
    /**
     * Set in onPause and cleared in resumeVideo, so onResume only resumes a player that was
     * actually paused.
     */
    var isPaused = false

    override fun getBinding(inflater: LayoutInflater) = DialogFaceTemplateBinding.inflate(inflater)

    override fun initView() {
        // Touches outside the window do not close the popup.
        setFinishOnTouchOutside(false)
        binding.imageView.setOnClickListener(FaceTemplateCloseListener(this))
        binding.textView163.setOnClickListener(FaceTemplateDialogClickListener(this))
        binding.textView164.setOnClickListener(TemplateLoadClickListener(this))
        // Created once with match-parent layout params, so whichever container it is added to is
        // filled.
        videoPlayerView = VideoPlayerView(this).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.addOnVideoStateListener(FaceTemplateVideoListener(this))
            it.setLoadCompleteListener { binding.loadingView.hide() }
        }
        // post runs the runnable later on the main thread, after initView and the rest of the
        // current setup have returned.
        binding.root.post(FaceTemplateDialogRunnable(this))
    }

    override fun initData() {
        viewModel.templates.observe(this, FaceTemplatePreviewObserver(this))
        // A null category and refresh = true request page 1 with no category id.
        viewModel.loadTemplates(null, true)
        trackEventWithPairs("pop_show", "pop_name" to POP_NAME)
    }

    /**
     * setText also makes the overlay visible; showLoadingTip and setLoadingTitle are the same
     * call.
     */
    fun showLoading(tip: String) = binding.templateLoadingView.setText(tip)

    fun showLoadingTip(tip: String) = showLoading(tip)

    fun setLoadingTitle(title: String) = showLoading(title)

    fun hideLoading() {
        binding.templateLoadingView.visibility = View.GONE
    }

    /** The reward ad before making the template, [tip] over it; [onResult] gets whether it was earned. */
    fun showConfirm(tip: String, onResult: (Boolean) -> Unit) =
        adViewModel.showVideoAd(this, AD_MAKE, false, POP_NAME, true, tip, onResult)

    /** The reward ad before more templates are shown. */
    fun showCancelTip(tip: String, onResult: (Boolean) -> Unit) =
        adViewModel.showVideoAd(this, AD_MORE, false, POP_NAME, true, tip, onResult)

    /**
     * Uses the "more templates" ad and drops the earned flag, so onDone runs whatever the ad's
     * result.
     */
    fun showLoading(tip: String, onDone: () -> Unit) = showCancelTip(tip) { onDone() }

    fun dismiss() = finish()

    fun resumeVideo() {
        isPaused = false
        videoPlayerView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        videoPlayerView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Skipped on the first resume after creation, when isPaused is still false.
        if (isPaused) resumeVideo()
    }

    /** No leaving while a video is being made. */
    override fun onBackPressed() {
        // isSubmitting is not set in this class; whoever sets it blocks the back key until it is
        // cleared.
        if (!isSubmitting) super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayerView?.release()
    }

    companion object {
        /**
         * Sent as pop_name in the show event and as the ads' source page.
         */
        const val POP_NAME = "每日非首次弹窗"
        /**
         * Ad codes; showUnlockAd also turns them into the ints 80109 and 80107 that it posts on
         * videoPause and videoResume.
         */
        const val AD_MAKE = "80109"
        const val AD_MORE = "80107"
    }
}
