/*
 * Base page that plays one video taken from its template arguments and can set that video as the
 * call show or save it to the album. The preview comes from the arguments written by setArgs. From
 * it, videoUrl and themeData derive the ThemeData handed to a ThemeShowViewModel when the view is
 * created. onViewCreated connects the view model's results to the abstract show and hide hooks,
 * loads the cover, and starts a player inside the subclass's container. The isSetting flag links a
 * request made in openSettings to the one result the observer acts on.
 */
package com.eltaria.aiface.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.ui.activity.SettingSuccessPreviewActivity
import com.eltaria.callmodule.ui.media.VideoPlayerView
import com.eltaria.callmodule.vm.ThemeShowViewModel
import com.telravik.tool.base.fragment.AbstractFragment
import unnamed.VideoDetailDownloadObserver
import unnamed.VideoDetailResultCallback
import unnamed.VideoDetailRunnable
import unnamed.VideoStateListener

/**
 * A page that plays one AI-face video (a template, or a made swap) and sets it as the call show
 * or saves it to the album. Subclasses give the views and show the states.
 */
abstract class AbstractVideoDetailFragment<VB : ViewBinding> : AbstractFragment<VB>() {

    private val themeViewModel by viewModels<ThemeShowViewModel>()
    private var settingLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * True from openSettings until a set result arrives or resetState runs. It blocks a second
     * request and makes the observer ignore results it did not ask for.
     */
    private var isSetting = false
    var videoPlayerView: VideoPlayerView? = null
    var coverImage: ImageView? = null

    abstract fun onHideOverlay()
    abstract fun onSettingFailed(): Boolean
    abstract fun onSettingSuccess()
    abstract fun showLoading(tip: String)
    abstract fun showError(tip: String)
    abstract fun showProgress(tip: String)
    abstract fun hideProgress()
    abstract fun hideLoading()
    abstract fun notifyActivity()
    abstract fun thumbnailView(): ImageView
    abstract fun playerContainer(): ViewGroup

    open fun getPlayIcon(): ImageView? = null

    /**
     * Returns null when there are no arguments or the stored value has another type, because as?
     * yields null rather than throwing.
     */
    fun getPreview(): AIFaceTemplatePreview? = arguments?.getSerializable(KEY_TEMPLATE) as? AIFaceTemplatePreview

    fun currentPreview(): AIFaceTemplatePreview? = getPreview()

    /** The video shown: the made one when the preview holds one, else the template's own. */
    fun videoUrl(): String = getPreview()?.let { it.itemList.firstOrNull()?.templateLink ?: it.templateLink } ?: ""

    /**
     * The id joins mainId and the URL's hash. For example, mainId 12 with a URL hashing to 345
     * gives "aiface_12_345", and a missing preview counts as mainId 0. The URL is also reused for
     * all three cover fields.
     */
    private fun themeData(): ThemeData {
        val preview = getPreview()
        val url = videoUrl()
        return ThemeData(
            id = "aiface_" + (preview?.mainId ?: 0) + "_" + url.hashCode(), videoUrl = url, coverUrl = url,
            detailCoverUrl = url, title = preview?.templateName ?: "", author = preview?.author ?: "", type = 1
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be registered here, because registering a result launcher once the fragment is
        // started throws.
        settingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VideoDetailResultCallback(this))
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before startVideo, which passes themeViewModel.themeData to the player.
        themeViewModel.themeData = themeData()
        themeViewModel.downloadLiveData.observe(viewLifecycleOwner, VideoDetailDownloadObserver(this))
        themeViewModel.setThemeLiveData.observe(viewLifecycleOwner) { success ->
            if (!isSetting) return@observe
            isSetting = false
            hideLoading()
            // A false or null result first goes to the subclass; the generic error is shown only
            // when onSettingFailed returns false.
            if (success == true) onSettingSuccess() else if (!onSettingFailed()) showError("设置失败，请重试")
        }
        val cover = thumbnailView()
        coverImage = cover
        // The cover is loaded from the video URL itself, with a placeholder shown until Glide has
        // an image.
        Glide.with(cover).load(videoUrl()).placeholder(R.drawable.icon_template_item_loading).centerCrop().into(cover)
        startVideo()
    }

    private fun startVideo() {
        // With no URL, no player is created and only the cover stays on screen.
        if (videoUrl().isEmpty()) return
        // The player is created once and kept in videoPlayerView. Later calls reuse it, so the
        // container child and the listeners are each added only once.
        val player = videoPlayerView ?: VideoPlayerView(requireContext()).also {
            videoPlayerView = it
            playerContainer().addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.addOnVideoStateListener(VideoStateListener(this))
            it.setLoadCompleteListener(VideoDetailRunnable(this))
        }
        player.start(themeViewModel.themeData)
    }

    /** The video has started: the waiting states are cleared. */
    fun resetVideoState() {
        hideLoading()
    }

    fun resetState() {
        isSetting = false
    }

    fun updateProgressTip(tip: String) {
        // An empty tip hides the progress and any other text shows it, which is why
        // onDownloadResult passes "".
        if (tip.isEmpty()) hideProgress() else showProgress(tip)
    }

    /** Sets the video as the call show; the answer comes to onSettingSuccess / onSettingFailed. */
    fun openSettings() {
        // Ignored while a request is pending or when there is no URL.
        if (isSetting || videoUrl().isEmpty()) return
        // This runs before isSetting is set. In TemplateDetailFragment it calls resetState, which
        // clears isSetting, so moving this below the next line would undo the flag.
        onHideOverlay()
        isSetting = true
        showLoading("正在设置来电秀...")
        themeViewModel.downVideo(requireContext())
    }

    /** Saves the video to the album; the answer comes to onDownloadResult. */
    fun downloadVideo() {
        if (videoUrl().isEmpty()) return
        updateProgressTip("视频下载中...")
        themeViewModel.downloadVideoInAlbum(requireActivity())
    }

    fun onDownloadResult() {
        updateProgressTip("")
    }

    fun jumpToSettingSuccessAct() {
        val intent = Intent(requireContext(), SettingSuccessPreviewActivity::class.java)
        intent.putExtra(SettingSuccessPreviewActivity.PARAMS_CURRENT_THEME_DATA, themeViewModel.themeData)
        // The launcher is non-null once onCreate has run.
        settingLauncher?.launch(intent)
    }

    open fun onResultOk() {
        notifyActivity()
    }

    override fun onPause() {
        super.onPause()
        // The player follows the fragment's pause and resume; before the player exists, these
        // calls do nothing.
        videoPlayerView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayerView?.onResume()
    }

    companion object {
        const val KEY_TEMPLATE = "templateData"
        const val KEY_POSITION = "position"

        @JvmStatic
        fun setArgs(fragment: Fragment, data: AIFaceTemplatePreview, position: Int) {
            fragment.arguments = Bundle().apply {
                putSerializable(KEY_TEMPLATE, data)
                putInt(KEY_POSITION, position)
            }
        }
    }
}
