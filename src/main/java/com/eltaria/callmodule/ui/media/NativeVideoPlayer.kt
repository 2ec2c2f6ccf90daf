/*
 * Wraps an Android MediaPlayer behind BaseVideoPlayer, turning each public command into a message
 * that MediaHandler applies in order. playVideo queues PLAY, which sets the source and prepares
 * asynchronously. The prepared listener then sets bCanPlay and queues START unless bPause is set.
 * Completion queues REPLAY, so playback loops. The inherited flags bCanPlay and bPause are shared
 * by the public methods, the listeners and the handler, and RESET or RELEASE clear bCanPlay so
 * later START messages are dropped until the next preparation.
 */
package com.eltaria.callmodule.ui.media

import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Surface
import android.view.SurfaceHolder
import unnamed.StringDecoder

class NativeVideoPlayer : BaseVideoPlayer() {

    companion object {
        /**
         * Message codes used only as msg.what keys; each value is distinct.
         */
        private const val PLAY: Int = 2
        private const val STOP: Int = 4
        private const val START: Int = 8
        private const val PAUSE: Int = 16
        private const val RELEASE: Int = 32
        private const val REPLAY: Int = 64
        private const val RESET: Int = 128
    }

    private var mHandlerThread: HandlerThread? = null
    private var mHandler: Handler? = null
    private var mMediaPlayer: MediaPlayer? = null

    /**
     * Handles queued commands one at a time on the looper it is given.
     */
    inner class MediaHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                PLAY -> { // 播放视频
                    if (mMediaPlayer == null) {
                        return
                    }

                    try {
                        // A failure here is only printed, so bCanPlay stays false and any later
                        // START is ignored.
                        mMediaPlayer?.setDataSource(mVideoSource)
                        mMediaPlayer?.prepareAsync()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                START -> { // 开始播放
                    // START sent before preparation finishes is dropped; the prepared listener
                    // sends its own START once ready.
                    if (mMediaPlayer == null || !canPlay()) {
                        return
                    }

                    mMediaPlayer?.start()
                }

                PAUSE -> mMediaPlayer?.pause()

                REPLAY -> {
                    if (mMediaPlayer == null) {
                        return
                    }

                    try {
                        // Rewinding and restarting here gives looped playback, because completion
                        // always queues REPLAY.
                        mMediaPlayer?.seekTo(0)
                        mMediaPlayer?.start()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }

                STOP -> { // 停止播放
                    if (mMediaPlayer == null) {
                        return
                    }

                    // Stops only an active playback; a paused or finished player is left as it is.
                    if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                        mMediaPlayer!!.stop() // 停止播放
                    }
                }

                RELEASE -> { // 注销
                    if (mMediaPlayer == null) {
                        return
                    }

                    mMediaPlayer!!.release()   // 注销时释放
                    // Clearing the flag makes later START messages and isPlaying() ignore the
                    // player.
                    bCanPlay = false
                }

                RESET -> { // 重置数据
                    if (mMediaPlayer == null) {
                        return
                    }
                    try {
                        // isPlaying() is false before preparation, so an unprepared player is
                        // reset without a stop call.
                        if (isPlaying()) {
                            mMediaPlayer?.stop()
                        }
                        mMediaPlayer?.reset()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Cleared even when reset throws, so START waits for a new PLAY and prepare.
                    bCanPlay = false
                }
            }
        }
    }

    private val mPreparedListener = MediaPlayer.OnPreparedListener {
        mOnVideoPreparedListener?.onPrepared()
        bCanPlay = true

        // If pause() was called while preparing, auto-start is skipped and resume() must send
        // START later.
        if (!bPause) {
            mHandler?.sendEmptyMessage(START)
        }
    }

    private val mCompletedListener = MediaPlayer.OnCompletionListener {
        mHandler?.sendEmptyMessage(REPLAY)
    }

    // 播放出错后的回调
    private val mErrorListener = MediaPlayer.OnErrorListener { mp, what, extra -> false }

    init {
        mHandlerThread = HandlerThread(StringDecoder.decode(""))
        mHandlerThread?.start()
        // The handler is bound to the main looper, so every queued command runs on the main
        // thread.
        val looper = Looper.getMainLooper()
        mHandler = MediaHandler(looper)

        mMediaPlayer = MediaPlayer()
        mMediaPlayer?.setOnPreparedListener(mPreparedListener)
        mMediaPlayer?.setOnCompletionListener(mCompletedListener)
        mMediaPlayer?.setOnErrorListener(mErrorListener)
        mMediaPlayer?.setOnVideoSizeChangedListener { mp, width, height ->
            mOnVideoSizeChangedListener?.onVideoSizeChanged(width, height)
        }
        mMediaPlayer?.setOnInfoListener { mp, what, extra ->
            when (what) {
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    mOnVideoStateListener?.onRenderingStart()
                }

                MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    mOnVideoStateListener?.onBufferingStart()
                }

                MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    mOnVideoStateListener?.onBufferingEnd()
                }
            }
            // Returning false tells MediaPlayer the info event was not handled here.
            false
        }
    }

    override fun canPlay(): Boolean {
        return bCanPlay
    }

    override fun getCurrentPosition(): Long {
        return 0
    }

    override fun getDuration(): Long {
        // Gives 0 when there is no player.
        return (mMediaPlayer?.duration ?: 0).toLong()
    }

    override fun isPlaying(): Boolean {
        // The player is queried only after preparation; an exception from it counts as not
        // playing.
        return if (mMediaPlayer != null && canPlay()) {
            try {
                mMediaPlayer?.isPlaying == true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    override fun pause() {
        // The flag is set at once, before the message is handled, so a prepared callback arriving
        // in between sees it.
        bPause = true
        mHandler?.sendEmptyMessage(PAUSE)
    }

    override fun playVideo() {
        // An empty source queues nothing.
        if (TextUtils.isEmpty(mVideoSource)) {
            return
        }
        mHandler?.sendEmptyMessage(PLAY)
    }

    override fun release() {
        mHandler?.sendEmptyMessage(RELEASE)
    }

    override fun reset() {
        mHandler?.sendEmptyMessage(RESET)
    }

    override fun resume() {
        bPause = false
        mHandler?.sendEmptyMessage(START)
    }

    override fun setDisplay(holder: SurfaceHolder) {
        // Applied directly rather than through the handler queue.
        mMediaPlayer?.setDisplay(holder)
    }

    override fun setSurface(surface: Surface?) {
        mMediaPlayer?.setSurface(surface)
    }

    override fun setVolume(left: Float, right: Float) {
        mMediaPlayer!!.setVolume(left, right)
    }

    override fun stopVideo() {
        mHandler?.sendEmptyMessage(STOP)
    }
}
