/*
 * Wraps a video player in a texture-backed view so theme videos can be started, paused, resumed
 * and muted, and reports playback state to registered listeners. init creates the player and wires
 * its callbacks. The texture listener gives the player a Surface once the texture is available and
 * clears it when the texture is destroyed; size changes go to the texture view; the prepared event
 * runs the load-complete callback and applies any pause that was requested earlier. start stores
 * the theme data, requests audio focus, then on the main dispatcher resolves the URL, resets the
 * player, reattaches the stored surface and starts playback. Two flags shared by the pause and
 * resume methods decide whether the automatic pause() and onResume() calls take effect.
 */
package com.eltaria.callmodule.ui.media

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import callshow.common.view.LoadingView

import com.blankj.utilcode.util.Utils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.ViewVideoPlayerBinding
import com.eltaria.callmodule.ui.view.BaseConstraintLayout
import com.eltaria.callmodule.ui.view.VideoItemView

import unnamed.AudioFocusListener
import unnamed.AppDispatchers
import unnamed.EmptyCoroutineScope
import unnamed.PrefetchManager
import unnamed.StringDecoder
import unnamed.launch

class VideoPlayerView : BaseConstraintLayout<ViewVideoPlayerBinding> {
    /**
     * Assigned in init; every method that touches the player relies on init having run first.
     */
    lateinit var player: BaseVideoPlayer
    private var data: ThemeData? = null
    /**
     * Records that playback should be paused. The prepared callback checks it, so a video that
     * finishes preparing after a pause request is paused again.
     */
    private var isPause = false
    /**
     * Set by pause(Boolean) and onResume(Boolean); while it is true, both pause() and onResume()
     * return without doing anything.
     */
    private var isUserPause = false
    private lateinit var mPlayBtnAnimator: ObjectAnimator
    private var onVideoPrepared: OnVideoPrepared? = null
    private var loadCompleteListener: Runnable? = null

    override fun getLayoutId(): Int {
        return R.layout.view_video_player
    }

    /**
     * Stays null until the texture is first available, so a start before then hands the player a
     * null surface. start and reset pass it back to the player after each player.reset().
     */
    internal var mSurface: Surface? = null
    /**
     * Only the two-argument start sets this. Listeners receive it with every buffering and
     * rendering event, so after the one-argument start they get the previous value (0 at first).
     */
    private var position: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Listeners are notified in the order they were added; adding the same listener twice makes it
     * receive each event twice.
     */
    private val mOnVideoStateListeners: ArrayList<OnVideoStateListener> = ArrayList()

    private fun getSurfaceTextureListener(): TextureView.SurfaceTextureListener {
        return object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                // Any failure is printed and swallowed, so the view keeps running even if no
                // surface reaches the player.
                try {
                    mSurface = Surface(surfaceTexture)
                    player.setSurface(mSurface)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {

            }

            /**
             * The player is detached first; returning true lets the TextureView release the
             * SurfaceTexture itself.
             */
            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                player.setSurface(null)
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {

            }
        }
    }


    override fun init(context: Context, attrs: AttributeSet?) {

        // The player is created before the listeners below are registered, because registering
        // them calls methods on it.
        player = IjkVideoPlayer(context)

        initPlayBtnAnimator()

        player.setOnVideoSizeChangedListener(object : BaseVideoPlayer.OnVideoSizeChangedListener {
            override fun onVideoSizeChanged(surfaceWidth: Int, surfaceHeight: Int) {
                binding.textureView.onVideoSizeChanged(surfaceWidth, surfaceHeight)
            }


        })
        binding.textureView.surfaceTextureListener = getSurfaceTextureListener()
        player.setOnVideoPreparedListener(object : BaseVideoPlayer.OnVideoPreparedListener {
            override fun onPrepared() {

                // The load-complete callback runs before the pause check. If isPause was set while
                // the video was preparing, pause() runs next, but it returns early during a user
                // pause.
                onLoadCompleteListener()
                if (isPause) {
                    pause()
                }

            }

        })
        player.setOnVideoStateListener(object : BaseVideoPlayer.OnVideoStateListener {
            override fun onBufferingStart() {
                for (packageName in mOnVideoStateListeners) {
                    packageName.onBufferingStart(position)
                }
            }

            override fun onBufferingEnd() {
                for (packageName in mOnVideoStateListeners) {
                    packageName.onBufferingEnd(position)
                }
            }

            override fun onRenderingStart() {
                for (packageName in mOnVideoStateListeners) {
                    packageName.onRenderingStart(position)
                }
            }


        })

    }

    override fun initBinding() {
        super.initBinding()

        val view = LayoutInflater.from(context).inflate(R.layout.view_video_player, null, false)
        // Every required child is looked up by id; the id of the first missing one is reported
        var missingId = R.id.center_horizontal_line
        val guideline = view.findViewById<Guideline>(missingId)
        if (guideline != null) {
            missingId = R.id.iv_PlayBtn
            val playBtn = view.findViewById<ImageView>(missingId)
            if (playBtn != null) {
                missingId = R.id.loading_view
                val loadingView = view.findViewById<LoadingView>(missingId)
                if (loadingView != null) {
                    missingId = R.id.video_texture
                    val textureView = view.findViewById<CallTextureView>(missingId)
                    if (textureView != null) {
                        missingId = R.id.view_mask_bottom
                        val maskBottom = view.findViewById<View>(missingId)
                        if (maskBottom != null) {
                            missingId = R.id.view_mask_top
                            val maskTop = view.findViewById<View>(missingId)
                            if (maskTop != null) {
                                // All six children were found, so the inflated root, cast to
                                // ConstraintLayout, becomes the root of the binding, which is
                                // stored before returning.
                                val bindingView = ViewVideoPlayerBinding(
                                        view as ConstraintLayout,
                                        guideline, playBtn, loadingView, textureView, maskBottom, maskTop
                                )
                                this@VideoPlayerView.binding = bindingView
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null, so missingId still holds the id that failed.
        // For example, if video_texture is absent, the first three lookups succeeded and its
        // resource name is appended to the message.
        val name = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("") + name)
    }


    private fun initPlayBtnAnimator() {
                // The first two properties go from 4 through 0.8 to 1, so the cover overshoots
                // smaller and then settles; the third goes from 0 to 1. With the accelerate
                // interpolator, the change speeds up toward the end of the 150 ms.
                mPlayBtnAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        binding.coverImage,
                        PropertyValuesHolder.ofFloat(StringDecoder.decode(""), 4f, 0.8f, 1f),
                        PropertyValuesHolder.ofFloat(StringDecoder.decode(""), 4f, 0.8f, 1f),
                        PropertyValuesHolder.ofFloat(StringDecoder.decode(""), 0f, 1f)
                )
                mPlayBtnAnimator.duration = 150
                mPlayBtnAnimator.interpolator = AccelerateInterpolator()
            }


    /**
     * Scales the texture so the video fills the view with its aspect ratio kept and the overflow
     * cropped evenly around the centre. Example: a 1080x1920 view and a 1920x1080 video give
     * scaleX 0.5625 and scaleY 1.78; the matrix scales x by 3.16 and y by 1, about the pivot (540,
     * 960). Both video dimensions must be non-zero.
     */
    private fun updateTextureViewSize(videoWidth: Double, videoHeight: Double) {
        val viewWidth = binding.textureView.width
        val viewHeight = binding.textureView.height
        val px = viewWidth / 2
        val py = viewHeight / 2

        val matrix = Matrix()
        val scaleX = viewWidth * 1.0f / videoWidth
        val scaleY = viewHeight * 1.0f / videoHeight
        val max = Math.max(scaleX, scaleY).toDouble()
        matrix.setScale((max / scaleX).toFloat(), (max / scaleY).toFloat(), px.toFloat(), py.toFloat())
        binding.textureView.setTransform(matrix)


    }

    /**
     * Buffering and rendering events carry the stored position; the user pause and resume events
     * come from notifyPause and notifyResume.
     */
    interface OnVideoStateListener {
        fun onBufferingStart(position: Int)
        fun onBufferingEnd(position: Int)
        fun onRenderingStart(position: Int)
        fun onUserPause()
        fun onUserResume()

    }

    fun addOnVideoStateListener(listener: OnVideoStateListener) {
        mOnVideoStateListeners.add(listener)
    }

    fun removeVideoStateListener(listener: OnVideoStateListener) {
        mOnVideoStateListeners.remove(listener)
    }

    fun removeAllVideoStateListener() {
        mOnVideoStateListeners.clear()
    }

    private fun notifyPause() {
        for (packageName in mOnVideoStateListeners) {
            packageName.onUserPause()
        }
    }

    private fun notifyResume() {
        for (packageName in mOnVideoStateListeners) {
            packageName.onUserResume()
        }
    }

    fun setOnVideoPrepared(onVideoPrepared: OnVideoPrepared) {
        this.onVideoPrepared = onVideoPrepared
    }


    /**
     * Called both when the player is prepared and when start fails, so the callback also fires on
     * a failed load. Does nothing if no callback was set.
     */
    internal fun onLoadCompleteListener() {
        loadCompleteListener?.run()
    }

    /**
     * An empty URL returns before audio focus or the player is touched, but the data is still
     * stored, so isPlaying then asks the player.
     */
    fun start(data: ThemeData) {
        this.data = data
        val videoUrl = data.videoUrl
        if (TextUtils.isEmpty(videoUrl)) {
            return
        }
        requestAudioFocus()
        EmptyCoroutineScope.INSTANCE.launch(AppDispatchers.main) { val url = PrefetchManager.resolveString(videoUrl)
            // Reset comes before setSurface so the new source plays on the current texture
            // surface; the mute state is reapplied from the shared VideoItemView flag.
            player.reset()
            player.setSurface(mSurface)
            setIsMute(VideoItemView.isMute)
            try {
                player.setVideoSource(url)
                player.playVideo()
                // The cover is hidden only if playVideo returns without throwing. On failure it
                // stays visible and the load-complete callback still runs.
                binding.coverImage.visibility = GONE
            } catch (e: Exception) {
                e.printStackTrace()

                onLoadCompleteListener()
            }
        }
    }

    /**
     * Same sequence as start(ThemeData), except that it also records the position passed to
     * listeners with later events.
     */
    fun start(data: ThemeData, position: Int) {
        this.data = data
        this.position = position
        val videoUrl = data.videoUrl
        if (videoUrl.isEmpty()) {
            return
        }
        requestAudioFocus()
        EmptyCoroutineScope.INSTANCE.launch(AppDispatchers.main) { val url = PrefetchManager.resolveString(videoUrl)
            player.reset()
            player.setSurface(mSurface)
            setIsMute(VideoItemView.isMute)
            try {
                player.setVideoSource(url)
                player.playVideo()
                binding.coverImage.visibility = GONE
            } catch (e: Exception) {
                e.printStackTrace()

                onLoadCompleteListener()
            }
        }
    }


    fun getDuration(): Long {
        return player.getDuration()
    }

    /**
     * Both channels are set to either silence or full volume. start and onResume reapply the
     * shared VideoItemView.isMute, so that flag overrides earlier calls here.
     */
    fun setIsMute(isMute: Boolean) {
        if (isMute) {
            player.setVolume(0f, 0f)
        } else {
            player.setVolume(1.0f, 1.0f)
        }
    }

    fun setLoadCompleteListener(preparedListener: Runnable) {
        loadCompleteListener = preparedListener
    }

    fun setLoadCompleteListener(preparedListener: Runnable, coverImg: ImageView) {
        loadCompleteListener = preparedListener
    }

    /**
     * Sets isPause and notifies listeners even if nothing is playing, unlike pause(), which
     * notifies only while playing. It leaves isUserPause unchanged.
     */
    fun onPause() {
        isPause = true
        notifyPause()
        player.pause()
    }

    /**
     * Passing true clears a user pause so the resume goes ahead; passing false marks a user pause,
     * so the onResume() call that follows returns early.
     */
    fun onResume(isCancelUserPause: Boolean) {
        isUserPause = !isCancelUserPause
        onResume()
    }

    /**
     * isPause is cleared whenever no user pause is set. Listeners, the player, the mute state,
     * audio focus and the cover are touched only if the player is not already playing.
     */
    fun onResume() {
        if (isUserPause) {
            return
        }
        isPause = false
        if (!player.isPlaying()) {
            notifyResume()
            player.resume()
            setIsMute(VideoItemView.isMute)
            requestAudioFocus()
            binding.coverImage.visibility = GONE
        }
    }

    /**
     * Pauses the player without touching either flag or notifying listeners, so a later onResume()
     * resumes it unless a user pause is set.
     */
    fun forcePause() {
        player.pause()
    }

    /**
     * Records the user pause first. The cover is shown and the animator started only if the player
     * was actually playing; listeners are not notified here.
     */
    fun pause(isUserPause: Boolean) {
        this.isUserPause = isUserPause
        isPause = true
        if (player.isPlaying()) {
            player.pause()
            binding.coverImage.visibility = VISIBLE
            mPlayBtnAnimator.start()
        }
    }


    /**
     * Ignored during a user pause. isPause is set even when nothing is playing, so the prepared
     * callback can pause a video that is still loading.
     */
    fun pause() {
        if (isUserPause) {
            return
        }
        isPause = true
        if (player.isPlaying()) {
            notifyPause()
            player.pause()
        }
    }

    interface OnVideoPrepared {
        fun onPrepared()
    }

    /**
     * Requests focus on the music stream with the shared AudioFocusListener instance, which
     * release later uses to give the focus up.
     */
    private fun requestAudioFocus() {
        val mAudioManager =
            Utils.getApp().getSystemService(StringDecoder.decode("")) as AudioManager
        mAudioManager.requestAudioFocus(
            AudioFocusListener.INSTANCE,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }

    /**
     * Releases the player, then abandons audio focus through the same listener that
     * requestAudioFocus registered.
     */
    fun release() {
        player.release()
        val mAudioManager =
            Utils.getApp().getSystemService(StringDecoder.decode("")) as AudioManager
        mAudioManager.abandonAudioFocus(AudioFocusListener.INSTANCE)
    }

    /**
     * Repeats the first two steps of start, resetting the player and reattaching the current
     * surface.
     */
    fun reset() {
        player.reset()
        player.setSurface(mSurface)
    }

    /**
     * Returns false until start has stored theme data, even if the player reports that it is
     * playing.
     */
    fun isPlaying(): Boolean {
        return if (data == null) {
            false
        } else player.isPlaying()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }

    /**
     * Compares with ThemeData equality, so this reports playing only for data equal to what the
     * last start stored.
     */
    fun isPlaying(themeData: ThemeData) : Boolean{
        if (data == null) {
            return false
        }
        if (themeData == data) {
            return player.isPlaying()
        }
        return false
    }
}
