/*
 * Shows the video detail page after a face swap, built on AbstractVideoDetailFragment. It supplies
 * the thumbnail and player container views, wires the click listeners, and drives two overlays.
 * Three private flags record which overlay is up: loadingShown and errorShown belong to the
 * loadingSetShow overlay, and progressActive belongs to loadingView. Progress is suppressed while
 * either of the others shows, and each hide call does nothing unless its flag is set, so repeated
 * hides are harmless.
 */
package com.eltaria.aiface.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.eltaria.aiface.activity.SwapSuccessDetailActivity
import com.eltaria.aiface.databinding.FragmentSwapSuccessDetailBinding
import unnamed.ClickTrackListener
import unnamed.DownloadVideoClickListener
import unnamed.PreviewSettingClickListener
import unnamed.trackEventWithOptionals

class SwapSuccessDetailFragment : AbstractVideoDetailFragment<FragmentSwapSuccessDetailBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private var loadingShown = false
    private var errorShown = false
    private var progressActive = false

    override fun initData() {

    }

    override fun initView() {
        binding.loadingView.setOnClickListener(ClickTrackListener.INSTANCE)
        binding.tvSettingCallShow.setOnClickListener(PreviewSettingClickListener(this))
        binding.llDownload.setOnClickListener(DownloadVideoClickListener(this))
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSwapSuccessDetailBinding {
        return FragmentSwapSuccessDetailBinding.inflate(inflater)
    }

    override fun onHideOverlay() {
        resetState()
        // Only the error state is hidden here; a loading state is left for hideLoading to clear.
        if (errorShown) {
            errorShown = false
            binding.loadingSetShow.lottieView?.cancelAnimation()
            binding.loadingSetShow.visibility = View.GONE
        }
    }

    override fun onSettingFailed(): Boolean {
        trackEventWithOptionals(
            "来电秀设置",
            currentPreview()?.templateName ?: "",
            "设置失败",
            "换脸视频预览页"
        )
        // Reports the outcome to the base class by returning false, after logging the tracking
        // event.
        return false
    }

    override fun onSettingSuccess() {
        trackEventWithOptionals(
            "来电秀设置",
            currentPreview()?.templateName ?: "",
            "设置成功",
            "换脸视频预览页"
        )
        jumpToSettingSuccessAct()
    }

    override fun showLoading(tip: String) {
        loadingShown = true
        binding.loadingSetShow.setText(tip)
    }

    override fun showError(tip: String) {
        // Clears the progress tip before the overlay switches to the error text.
        updateProgressTip("")
        errorShown = true
        binding.loadingSetShow.setText(tip)
    }

    override fun showProgress(tip: String) {
        // Progress tips are dropped while loading or an error is shown. For example, showProgress
        // after showError changes nothing until onHideOverlay clears errorShown.
        if (loadingShown || errorShown) return
        progressActive = true
        binding.loadingView.showTip(tip)
    }

    override fun hideProgress() {
        if (!progressActive) return
        progressActive = false
        binding.loadingView.hide()
    }

    override fun hideLoading() {
        if (!loadingShown) return
        loadingShown = false
        binding.loadingSetShow.lottieView?.cancelAnimation()
        binding.loadingSetShow.visibility = View.GONE
    }

    /**
     * Only a SwapSuccessDetailActivity host gets its toolbar shown; under any other host this does
     * nothing.
     */
    override fun notifyActivity() {
        (activity as? SwapSuccessDetailActivity?)?.setToolbarVisible(true)
    }

    override fun thumbnailView(): ImageView {
        return binding.ivThumbnail
    }

    override fun playerContainer(): ViewGroup {
        return binding.playerViewParent
    }
}
