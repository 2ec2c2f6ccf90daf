/*
 * Shows a theme's cover image and plays its video in a player view built in code, marking itself
 * as selected while resumed. initView creates the player and its listeners and loads the cover
 * with Glide. The first onResume attaches and starts the player; later resumes post an event and
 * resume playback. onPause pauses playback and switches to the unselected look, and onDestroy
 * releases the player.
 */
package com.eltaria.callmodule.guide.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.setPadding
import androidx.viewbinding.ViewBinding
import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.FragmentNewUserVideoBinding
import com.eltaria.callmodule.ui.media.VideoPlayerView
import unnamed.CommonUtils
import unnamed.DiskCacheStrategies
import unnamed.EventBusHelper as EventHelper
import com.bumptech.glide.Glide
import unnamed.NewUserVideoRunnable
import unnamed.RandomColors
import com.bumptech.glide.request.RequestOptions
import unnamed.StringDecoder
import unnamed.TransitionFactory

class NewUserVideoFragment : AbstractFragment<FragmentNewUserVideoBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created in initView but kept off the layout until the first resume, then released in
     * onDestroy.
     */
    private var playerView: VideoPlayerView? = null

    // Theme passed in through the fragment arguments; a missing value fails on first access
    private val themeData: ThemeData by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as ThemeData
    }
    /**
     * Lets onResume tell the first resume, which attaches and starts the player, from later ones,
     * which only resume it.
     */
    private var firstResume = true

    override fun initView() {
        val context = requireContext()

        playerView = VideoPlayerView(context)
        // The load-complete listener is given this fragment.
        playerView?.setLoadCompleteListener(NewUserVideoRunnable(this))
        playerView?.addOnVideoStateListener(object : VideoPlayerView.OnVideoStateListener {
            override fun onRenderingStart(position: Int) {

            }

            override fun onBufferingStart(position: Int) {

            }

            override fun onBufferingEnd(position: Int) {

            }

            // A user pause shows the thumbnail over the player, and a user resume hides it again.
            override fun onUserPause() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                CommonUtils.setVisible(binding.ivThumbnail)
            }

            override fun onUserResume() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                CommonUtils.setGone(binding.ivThumbnail)
            }

        })

        // Loads the cover as a bitmap with a random placeholder, a cross-fade and a size taken
        // from the thumbnail's current width and height.
        Glide.with(this)
            .asBitmap()
            .placeholder(RandomColors.randomDrawable())
            .override(binding.ivThumbnail.width, binding.ivThumbnail.height)
            .transition(TransitionFactory.crossFade())
            .diskCacheStrategy(DiskCacheStrategies.DEFAULT_STRATEGY)
            .apply(RequestOptions().encodeQuality(80))
            .load(themeData?.detailCoverUrl)
            .into(binding.ivThumbnail)
    }

    override fun initData() {
    }

    override fun onDestroy() {
        playerView?.release()
        super.onDestroy()
    }

    /**
     * Pausing swaps to the unselected background with base_dp_2 padding, while onResume uses the
     * selected background with base_dp_4.
     */
    override fun onPause() {
        super.onPause()
        playerView?.pause()
        binding.root.setBackgroundResource(R.drawable.bg_new_user_video_item_unselect)
        binding.root.setPadding(resources.getDimensionPixelOffset(R.dimen.base_dp_2))
    }

    override fun onResume() {
        super.onResume()
        themeData?.let {
            if (firstResume) {
                firstResume = false
                binding.loadingView.showTip(StringDecoder.decode(""))
                // Runs only once, because adding a view that already has a parent throws on
                // Android.
                binding.playerViewParent.addView(playerView)
                playerView?.start(it)
            } else {
                EventHelper.postString(StringDecoder.decode(""), "")
                playerView?.onResume()
            }
        }

        binding.root.setBackgroundResource(R.drawable.bg_new_user_video_item_select)
        binding.root.setPadding(resources.getDimensionPixelOffset(R.dimen.base_dp_4))
    }

    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentNewUserVideoBinding {
        return FragmentNewUserVideoBinding.inflate(inflater)
    }
}
