/*
 * Wraps one Android MediaPlayer and drives it from a dedicated HandlerThread. Public calls such as
 * playAudio, pause, resume, reset and release only post a message code, and MediaHandler then
 * performs the matching MediaPlayer call on that thread's looper, in the order the messages were
 * sent. Playback starts in two steps: PLAY sets the data source and calls prepareAsync, then the
 * prepared callback sets bCanPlay and posts START, which starts the player. bCanPlay is the shared
 * gate that START, seekTo and isPlaying check, and RELEASE and RESET clear it. Listener
 * notifications are handed to TaskScheduler.execToMainThread rather than called on the handler
 * thread.
 */
package com.eltaria.callmodule.ui.media

import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import java.io.IOException
import unnamed.StringDecoder
import unnamed.StringUtils2
import unnamed.TaskScheduler

class NativeAudioPlayer : BaseAudioPlayer() {


    private var mMediaPlayer: MediaPlayer? = null

    private var mHandlerThread: HandlerThread? = null

    private var mHandler: Handler? = null

    private var mOnStartListener: OnStartListener? = null

    private var mOnCompletedListener: OnCompletedListener? = null

    private var mOnErrorListener: OnErrorListener? = null

    /**
     * Runs once the prepareAsync call from PLAY finishes, and START gets past its canPlay check
     * only after this has run.
     */
    private val mPreparedListener = MediaPlayer.OnPreparedListener {
        bCanPlay = true
        mHandler?.sendEmptyMessage(START)
    }

    /**
     * When bLooping is set, REPLAY is posted before the listeners are notified, so onComplete
     * still fires on every pass of a looping track.
     */
    private val mCompletedListener = MediaPlayer.OnCompletionListener {
        if (bLooping) {
            mHandler?.sendEmptyMessage(REPLAY)
        }
        TaskScheduler.execToMainThread {
            mOnCompletedListener?.onPlayCompleted()
            mPlayStateListener?.onComplete()
        }
    }

    /**
     * The error text is what and extra joined by a decoded separator string. Returning false tells
     * MediaPlayer the error was not handled, so MediaPlayer then calls the completion listener as
     * well.
     */
    private val mErrorListener = MediaPlayer.OnErrorListener { _, what, extra ->
        TaskScheduler.execToMainThread {
            mOnErrorListener?.onError(StringUtils2.newBuilderInt(what).append(StringDecoder.decode("")).append(extra).toString())
        }
        false
    }

    /**
     * After a seek finishes, START is posted, so a seek made while paused also resumes playback.
     */
    private val mOnSeekCompleteListener = MediaPlayer.OnSeekCompleteListener {
        mHandler?.sendEmptyMessage(START)
    }

    /**
     * The thread must be started before its looper is read, and the handler is bound to that
     * looper, so messages are handled one at a time on that thread.
     */
    init {
        mHandlerThread = HandlerThread(StringDecoder.decode(""))
        mHandlerThread!!.start()
        mHandler = MediaHandler(mHandlerThread!!.looper)
        mMediaPlayer = MediaPlayer()
        //native prepare player
        mMediaPlayer!!.setOnPreparedListener(mPreparedListener)

        //play audio completed
        mMediaPlayer!!.setOnCompletionListener(mCompletedListener)

        //error
        mMediaPlayer!!.setOnErrorListener(mErrorListener)

        //native seek position completed
        mMediaPlayer!!.setOnSeekCompleteListener(mOnSeekCompleteListener)
    }

    /**
     * This is true from the prepared callback until RELEASE or RESET clears it.
     */
    override fun canPlay() = bCanPlay

    /**
     * Returns false before preparation, after release, or when MediaPlayer throws from a bad
     * state.
     */
    override fun isPlaying(): Boolean {
        return if (mMediaPlayer != null) {
            try {
                if (canPlay()) {
                    mMediaPlayer!!.isPlaying
                } else false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else false
    }

    /**
     * Null or empty paths are ignored. Otherwise the path is stored in mAudioSource and read later
     * by PLAY on the handler thread.
     */
    override fun playAudio(path: String?) {
        if (TextUtils.isEmpty(path)) {
            return
        }

        mAudioSource = path
        mHandler?.sendEmptyMessage(PLAY)
    }


    override fun pause() {
        mHandler?.sendEmptyMessage(PAUSE)
    }


    /**
     * Posts the same STOP message as stopAudio.
     */
    fun stop() {
        mHandler?.sendEmptyMessage(STOP)
    }

    override fun stopAudio() {
        mHandler?.sendEmptyMessage(STOP)
    }

    /**
     * Runs on the caller's thread instead of going through the handler. When the seek completes,
     * START is posted.
     */
    override fun seekTo(pos: Int) {
        if (mMediaPlayer != null && canPlay()) {
            try {
                mMediaPlayer!!.seekTo(pos)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * After RELEASE, mMediaPlayer is null, so later messages fall through their null checks and no
     * new player is created.
     */
    override fun release() {
        mHandler?.sendEmptyMessage(RELEASE)
    }

    override fun reset() {
        mHandler?.sendEmptyMessage(RESET)
    }

    override fun setLooping(looping: Boolean) {
        bLooping = looping
    }

    fun setOnErrorListener(listener: OnErrorListener?) {
        mOnErrorListener = listener
    }

    fun setOnPrepareListener(listener: OnStartListener?) {
        mOnStartListener = listener
    }

    fun setOnCompletedListener(listener: OnCompletedListener?) {
        mOnCompletedListener = listener
    }

    override fun setVolume(left: Float, right: Float) {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.setVolume(left, right)
        }
    }

    /**
     * Returns the remaining milliseconds, which is duration minus current position: for example,
     * 30000 − 12000 = 18000. Returns 0 once the player has been released.
     */
    fun getDurationNoFormat(): Int {
        return if (mMediaPlayer != null) {
            mMediaPlayer!!.duration - mMediaPlayer!!.currentPosition
        } else 0
    }


    interface OnErrorListener {
        fun onError(msg: String?)
    }

    interface OnStartListener {
        fun onStart(duration: Int)
    }

    interface OnCompletedListener {
        fun onPlayCompleted()
    }

    /**
     * Only takes effect once the player is prepared, because START checks canPlay.
     */
    override fun resume() {
        mHandler?.sendEmptyMessage(START)
    }

    inner class MediaHandler(looper: Looper?) : Handler(looper!!) {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // An IOException is only printed. In that case nothing gets prepared and bCanPlay
                // stays false.
                PLAY -> if (mMediaPlayer != null) {
                    try {
                        mMediaPlayer?.setDataSource(mAudioSource)
                        mMediaPlayer?.prepareAsync()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }

                // stop is called only while the player is playing, so a paused player is left
                // paused here.
                STOP -> if (mMediaPlayer != null) {
                    if (mMediaPlayer!!.isPlaying) {
                        mMediaPlayer!!.stop()
                    }
                }

                START -> if (mMediaPlayer != null && canPlay()) {
                    mMediaPlayer!!.start()

                    TaskScheduler.execToMainThread {
                        // The duration is read inside the posted task, after start has already
                        // been called.
                        mOnStartListener?.onStart(mMediaPlayer!!.duration)
                        mPlayStateListener?.onPlay()
                    }
                }

                PAUSE -> if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                    mMediaPlayer!!.pause()

                    if (mPlayStateListener != null) {
                        TaskScheduler.execToMainThread { mPlayStateListener?.onPause() }
                    }
                }


                // bCanPlay is cleared so that calls gated on canPlay do nothing after release.
                RELEASE -> if (mMediaPlayer != null) {
                    mMediaPlayer!!.release()
                    bCanPlay = false
                    mMediaPlayer = null
                }

                // Stopping and then resetting puts the player back in the idle state, so a later
                // PLAY can set a new data source. bCanPlay is cleared even if these calls throw.
                RESET -> if (mMediaPlayer != null) {
                    try {
                        if (isPlaying()) {
                            mMediaPlayer!!.stop()
                        }
                        mMediaPlayer!!.reset()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    bCanPlay = false
                }

                // seekTo(0) also fires the seek-complete listener, which posts START again after
                // this start.
                REPLAY -> if (mMediaPlayer != null) {
                    try {
                        mMediaPlayer!!.seekTo(0)
                        mMediaPlayer!!.start()
                        if (mPlayStateListener != null) {
                            TaskScheduler.execToMainThread { mPlayStateListener?.onPlay() }
                        }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }

                }
                else -> {
                }
            }
        }
    }

    /**
     * The message codes are distinct single bits, but handleMessage only compares them for
     * equality.
     */
    companion object {
        private const val PLAY = 0x02
        private const val STOP = 0x04
        private const val START = 0x08
        private const val PAUSE = 0x10
        private const val RELEASE = 0x20
        private const val REPLAY = 0x40
        private const val RESET = 0x80
    }
}
