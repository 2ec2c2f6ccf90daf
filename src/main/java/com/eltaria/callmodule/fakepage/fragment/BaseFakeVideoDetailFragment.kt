/*
 * Base screen that plays a theme's video and shows its cover. When the view is created, it ties a
 * CallShowSettingHelper to the lifecycle, swaps in a new VideoPlayerView, loads the cover with
 * Glide and starts observing the view model's downloadLiveData. The first resume after that puts
 * the player into the subclass container and starts it with the theme data from the arguments.
 * Later resumes resume the player, pause pauses it and destroy releases it. Subclasses supply the
 * container, the cover view and the UI callbacks, such as hideLoading and showContent, that the
 * helper's result reaches.
 */
package com.eltaria.callmodule.fakepage.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.helper.CallShowSettingHelper
import com.eltaria.callmodule.ui.media.VideoPlayerView
import com.eltaria.callmodule.ui.permission.PermissionTipsDialog
import com.eltaria.callmodule.vm.ThemeShowViewModel
import kotlin.LazyThreadSafetyMode
import com.bumptech.glide.request.RequestOptions as Config
import unnamed.DiskCacheStrategies
import unnamed.FakeVideoDetailObserver
import unnamed.FakeVideoDetailRunnable
import unnamed.FakeVideoStateListener
import com.bumptech.glide.Glide
import unnamed.RandomColors
import unnamed.StringDecoder
import unnamed.TransitionFactory

abstract class BaseFakeVideoDetailFragment<VB : ViewBinding> :
    AbstractFragment<VB>() {

    /**
     * Reads the ThemeData stored in the fragment arguments under a decoded key, on first access
     * only. NONE mode does no locking, so the value is computed once only when every access comes
     * from a single thread.
     */
    val themeDataLazy: Lazy<ThemeData> = StringDecoder.decode("").let { key ->
        lazy(LazyThreadSafetyMode.NONE) { arguments?.get(key) as ThemeData }
    }

    /**
     * Stays null until onViewCreated builds a player, and is replaced each time the view is
     * created.
     */
    var videoPlayer: VideoPlayerView? = null

    var permissionTipsDialog: PermissionTipsDialog? = null

    var otherPermissionTipsDialog: PermissionTipsDialog? = null

    var callShowSettingHelper: CallShowSettingHelper? = null
    /**
     * Set back to true in each onViewCreated, so it picks between attaching and starting the
     * player or just resuming it.
     */
    var firstResume = true

    val viewModelLazy = viewModels<ThemeShowViewModel>()

    val permissions = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))

    override fun onDestroy() {
        // Releases the player of the last view; any earlier player was already released in
        // onViewCreated.
        videoPlayer?.release()
        super.onDestroy()

    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The start and resume steps run only when getThemeData gives a value.
        getThemeData()?.let {
            if (firstResume) {
                firstResume = false

                showMessage(StringDecoder.decode(""))
                //添加视频播放器
                getVideoContainer()?.addView(videoPlayer)

                videoPlayer?.start(it)
            } else {
                videoPlayer?.onResume()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        callShowSettingHelper = CallShowSettingHelper()
        // The helper is registered as a lifecycle observer before super.onViewCreated runs.
        lifecycle.addObserver(callShowSettingHelper!!)

        super.onViewCreated(view, savedInstanceState)

        callShowSettingHelper?.resultCallback = { success ->
            requireActivity().runOnUiThread {
                if (success) {
                    hideLoading()
                    showContent()
                } else {
                    hideLoading()
                    ToastUtils.showLong(StringDecoder.decode(""))
                }
            }
        }

        // A view made again (back from the back stack) gets a new player, added and started at the next resume
        videoPlayer?.release()
        // Makes the next onResume attach and start the new player rather than resume it.
        firstResume = true
        videoPlayer = VideoPlayerView(requireContext()).apply {
            // Both listeners hold this fragment so that player events can call back into it.
            setLoadCompleteListener(FakeVideoDetailRunnable(this@BaseFakeVideoDetailFragment))
            addOnVideoStateListener(
                FakeVideoStateListener(this@BaseFakeVideoDetailFragment)
            )
        }

        //加载图片
        getCoverImageView()?.let { coverImageView ->
            Glide
                .with(this)
                .asBitmap()
                .placeholder(RandomColors.randomDrawable())
                .override(coverImageView.width, coverImageView.height)
                .transition(TransitionFactory.fadeTransition())
                .diskCacheStrategy(DiskCacheStrategies.strategy)
                .apply(Config().encodeQuality(80))
                .load(getThemeData()?.detailCoverUrl)
                .into(coverImageView)
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed, even
        // if the fragment itself stays.
        getViewModel().downloadLiveData.observe(
            viewLifecycleOwner,
            FakeVideoDetailObserver(this)
        )
    }

    //子类实现方法
    abstract fun getVideoContainer(): ViewGroup?

    //子类实现方法
    abstract fun showMessage(message: String)

    //子类实现方法
    abstract fun showTitle(title: String)

    //子类实现方法
    abstract fun getCoverImageView(): ImageView?

    fun getThemeData(): ThemeData? {
        return themeDataLazy.value
    }

    fun getViewModel(): ThemeShowViewModel {
        return viewModelLazy.value
    }

    //子类实现方法
    abstract fun onLoadStart()

    //子类实现方法
    abstract fun onItemSelected(themeData: String)

    //子类实现方法
    abstract fun hideLoading()

    //子类实现方法
    abstract fun showContent()

    //子类实现方法
    abstract fun onRetry()

    companion object {
        const val zero = 0
    }
}
