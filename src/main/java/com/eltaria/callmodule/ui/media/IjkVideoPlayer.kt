/*
 * Wraps an ijkplayer IjkMediaPlayer behind the BaseVideoPlayer contract. Construction creates the
 * player, applies a fixed option set and routes its native callbacks to the base-class listeners.
 * playVideo hands over the stored source, turns on looping and prepares asynchronously. When
 * preparation finishes, the prepared callback sets bCanPlay and starts playback unless pause() was
 * called in the meantime. reset() returns the same instance for reuse with its options applied
 * again, while release() frees it.
 */
package com.eltaria.callmodule.ui.media

import android.content.Context
import android.media.MediaPlayer
import android.view.Surface
import android.view.SurfaceHolder

import com.blankj.utilcode.util.LogUtils

import java.io.IOException

import tv.danmaku.ijk.media.player.AbstractMediaPlayer
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

import unnamed.StringDecoder

class IjkVideoPlayer(context: Context) : BaseVideoPlayer() {

    /**
     * The only player instance, assigned once in init; reset keeps it, and no code here replaces
     * it after release.
     */
    private var mIjkPlayer: AbstractMediaPlayer

    private val mOnPreparedListener: IMediaPlayer.OnPreparedListener

    init {
        mIjkPlayer = IjkMediaPlayer()
        setOption(mIjkPlayer)

        // The order is listener, then flag, then start. A pause() between playVideo and the end of
        // preparation leaves the prepared video stopped until resume().
        mOnPreparedListener = IMediaPlayer.OnPreparedListener {
            mOnVideoPreparedListener?.onPrepared()
            bCanPlay = true
            if(!bPause){
                mIjkPlayer.start()
            }
        }

        mIjkPlayer.setOnPreparedListener(mOnPreparedListener)
        // Only width and height are forwarded; the sample aspect ratio values are dropped.
        mIjkPlayer.setOnVideoSizeChangedListener { p, width, height, sarNum, sarDen ->
            mOnVideoSizeChangedListener?.onVideoSizeChanged(width, height)
        }

        // Maps the platform MediaPlayer info codes onto OnVideoStateListener calls; any other code
        // is ignored.
        mIjkPlayer.setOnInfoListener { mp, what, extra ->
            when(what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    mOnVideoStateListener?.onBufferingStart()
                }
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    mOnVideoStateListener?.onBufferingEnd()
                }
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    mOnVideoStateListener?.onRenderingStart()
                }
            }

            // Returns false for every info code, including the three handled above.
            false
        }

        mIjkPlayer.setOnSeekCompleteListener { p ->
            mOnVideoCompleteListener?.onCompletion()
        }

    }

    /**
     * Does nothing unless the instance is an IjkMediaPlayer. The option names are produced at
     * runtime by StringDecoder, and the numeric values are passed as written. reset calls this
     * again.
     */
    private fun setOption(ijkPlayer: AbstractMediaPlayer) {
        if (ijkPlayer is IjkMediaPlayer) {
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decode(""), 1)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decode(""),
                10 * 1024L)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decode(""), 1)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 5)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 500 * 1024.toLong())
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 60)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 7)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 1)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 1)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 842225234)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 1)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 0)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decode(""), 0)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, StringDecoder.decode(""), 8)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decode(""), 100)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 0)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decode(""), 1)
        }
    }

    /**
     * Becomes true at the first prepared callback and becomes false only in release; reset does
     * not clear it.
     */
    override fun canPlay(): Boolean {
        return bCanPlay
    }

    override fun getCurrentPosition(): Long {
        return mIjkPlayer.currentPosition
    }

    override fun getDuration(): Long {
        return mIjkPlayer.duration
    }

    override fun isPlaying(): Boolean {
        return mIjkPlayer.isPlaying
    }

    override fun pause() {
        bPause = true
        mIjkPlayer.pause()
    }

    override fun playVideo() {
        // An empty or whitespace-only source returns here, leaving bPause and the player
        // untouched.
        if (mVideoSource.isBlank()) {
            return
        }
        bPause = false
        try {
            // If assigning the data source throws an IOException, the catch calls reset, so
            // playVideo can be called again.
            mIjkPlayer.dataSource = mVideoSource
            // Looping is turned on for every source.
            mIjkPlayer.isLooping = true
            mIjkPlayer.prepareAsync()

        } catch (e: IOException) {
            e.printStackTrace()
            reset()
        }
    }

    override fun release() {
        mIjkPlayer.release()
        // Clearing the flag keeps resume() from calling start on the released player.
        bCanPlay = false
    }

    override fun reset() {
        try {
            // stop is called only while playing; any exception from stop, reset or setOption is
            // caught and logged here.
            if (mIjkPlayer.isPlaying) {
                mIjkPlayer.stop()
            }

            mIjkPlayer.reset()
            setOption(mIjkPlayer)

        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(StringDecoder.decode(""))
        }
    }

    override fun resume() {
        // bPause is cleared before the check. If preparation is still running, the prepared
        // callback starts playback itself; if it has already finished, start is called here.
        bPause = false
        if (canPlay()) {
            try {
                mIjkPlayer.start()
            } catch (e: Exception) {

            }

        }
    }

    override fun setDisplay(surfaceHolder: SurfaceHolder) {
        mIjkPlayer.setDisplay(surfaceHolder)
    }

    override fun setSurface(surface: Surface?) {
        mIjkPlayer.setSurface(surface)
    }

    override fun setVolume(left: Float, right: Float) {
        mIjkPlayer.setVolume(left, right)
    }

    override fun stopVideo() {
        mIjkPlayer.stop()
    }
}
