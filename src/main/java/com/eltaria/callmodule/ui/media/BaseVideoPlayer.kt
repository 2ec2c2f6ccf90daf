/*
 * Defines the shared contract for the call module's video players. Subclasses supply playback,
 * surface and volume control. The base class keeps the listener references, the current source
 * path and two flags, bCanPlay and bPause, which subclasses read and update. Callers register
 * listeners and set a source before calling playVideo.
 */
package com.eltaria.callmodule.ui.media

import android.view.Surface
import android.view.SurfaceHolder

abstract class BaseVideoPlayer {

    var mOnVideoCompleteListener: OnVideoCompleteListener? = null
    var mOnVideoPreparedListener: OnVideoPreparedListener? = null
    var mOnVideoSizeChangedListener: OnVideoSizeChangedListener? = null
    var mOnVideoStateListener: OnVideoStateListener? = null
    /**
     * Starts empty; IjkVideoPlayer.playVideo returns without doing anything while this is blank.
     */
    var mVideoSource = ""
    /**
     * A subclass sets this once preparation finishes and clears it on release; resume only
     * restarts playback while it is true.
     */
    var bCanPlay = false
    /**
     * Records a pending pause, so a player that finishes preparing after pause() stays stopped.
     */
    var bPause = false


    abstract fun setDisplay(surfaceHolder: SurfaceHolder)

    abstract fun setSurface(surface: Surface?)

    abstract fun setVolume(left: Float, right: Float)

    /**
     * The listener setters only store the reference, so each call replaces the earlier listener.
     */
    open fun setOnVideoCompleteListener(listener: OnVideoCompleteListener) {
        mOnVideoCompleteListener = listener
    }

    open fun setOnVideoPreparedListener(listener: OnVideoPreparedListener) {
        mOnVideoPreparedListener = listener
    }

    open fun setOnVideoSizeChangedListener(listener: OnVideoSizeChangedListener) {
        mOnVideoSizeChangedListener = listener
    }

    open fun setOnVideoStateListener(listener: OnVideoStateListener) {
        mOnVideoStateListener = listener
    }

    /**
     * Only stores the path; nothing is loaded until playVideo.
     */
    open fun setVideoSource(videoPath: String) {
        mVideoSource = videoPath
    }

    abstract fun playVideo()

    abstract fun pause()

    abstract fun resume()

    abstract fun stopVideo()

    abstract fun reset()

    abstract fun release()

    abstract fun isPlaying(): Boolean

    abstract fun getCurrentPosition(): Long

    abstract fun getDuration(): Long

    abstract fun canPlay(): Boolean



    /**
     * 视频播放结束
     */
    interface OnVideoCompleteListener {
        fun onCompletion()
    }

    /**
     * 视频播放准备
     */
    interface OnVideoPreparedListener {
        fun onPrepared()
    }

    /**
     * 视频宽高变化
     */
    interface OnVideoSizeChangedListener {
        fun onVideoSizeChanged(width: Int, height: Int)
    }

    /**
     * 视频状态变化
     */
    interface OnVideoStateListener {
        fun onBufferingStart()
        fun onBufferingEnd()
        fun onRenderingStart()
    }

}
