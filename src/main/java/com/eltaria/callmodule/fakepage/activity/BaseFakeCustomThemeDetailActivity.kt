/*
 * Base screen that plays the video named by videoSource on a texture view chosen by the subclass,
 * and switches its layout when a setting helper reports on or off. onCreate creates the helper and
 * sends its callback to the UI thread, and initView builds the player. Playback starts only once
 * the texture's surface is available. Pause, resume and release follow the activity lifecycle.
 */
package com.eltaria.callmodule.fakepage.activity

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.Surface
import android.view.TextureView

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.helper.CallShowSettingHelper
import com.eltaria.callmodule.ui.media.BaseVideoPlayer
import com.eltaria.callmodule.ui.media.CallTextureView
import com.eltaria.callmodule.ui.media.NativeVideoPlayer

import kotlin.jvm.JvmField

import unnamed.CommonUtils
import unnamed.VideoSizeListener as VideoSizeChangedListener

abstract class BaseFakeCustomThemeDetailActivity<VB : ViewBinding> : AbstractActivity<VB>() {
    @JvmField
    @Autowired
    var videoSource = ""
    @JvmField
    var settingHelper: CallShowSettingHelper? = null

    @JvmField
    var videoPlayer: BaseVideoPlayer? = null

    /**
     * The layout is reset before the enabled state is applied, and onAdNotPurchased uses the same
     * order.
     */
    private fun onAdPurchased() {
        resetCallLayout()
        onSettingsEnabled()
    }

    private fun onAdNotPurchased() {
        resetCallLayout()
        onSettingsDisabled()
    }

    abstract fun resetCallLayout()
    abstract fun onSettingsEnabled()
    abstract fun onSettingsDisabled()
    abstract fun getTextureView(): CallTextureView

    /**
     * videoSource must already be injected here, because it is passed to the player only once.
     */
    override fun initView() {
        getTextureView().surfaceTextureListener = surfaceListener
        videoPlayer = NativeVideoPlayer().apply {
            setVideoSource(videoSource)
        }
        videoPlayer?.setOnVideoSizeChangedListener(VideoSizeChangedListener(this))
    }

    @JvmField
    val surfaceListener: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(
            surface: SurfaceTexture,
            width: Int, height: Int
        ) {
            // Runs each time a surface texture becomes available, so a recreated texture gets a
            // new Surface and playback starts again. Nothing happens while videoPlayer is null.
            videoPlayer?.apply {
                reset()
                setSurface(Surface(surface))
                playVideo()
            }
        }

        override fun onSurfaceTextureSizeChanged(
            surface: SurfaceTexture,
            width: Int, height: Int
        ) {
        }

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    companion object {
        @JvmField
        val initialState = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        CommonUtils.setLightStatusBar(this, true)

        settingHelper = CallShowSettingHelper()
        // The helper is created just before this line, so the !! cannot fail.
        this.lifecycle.addObserver(settingHelper!!)
        // The helper may report changes off the main thread
        settingHelper?.onStateChanged = { isOpen: Boolean ->
            runOnUiThread {
                if (isOpen) {
                    onAdPurchased()
                } else {
                    onAdNotPurchased()
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        // A null player yields null, which is not true, so nothing is paused.
        if (videoPlayer?.isPlaying() == true) {
            videoPlayer?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Comparing to false skips a null player instead of resuming it.
        if (videoPlayer?.isPlaying() == false) {
            videoPlayer?.resume()
        }
    }
}
