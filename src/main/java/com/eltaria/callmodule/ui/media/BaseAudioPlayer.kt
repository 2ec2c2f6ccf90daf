/*
 * Holds the source, the playability and looping flags, and the play-state listener that concrete
 * players share; the players supply every playback call.
 */
package com.eltaria.callmodule.ui.media

/** An audio player: the state its implementations share and the calls they answer. */
abstract class BaseAudioPlayer {
    var mAudioSource: String? = null
    var bCanPlay = false
    var bLooping = false
    var mPlayStateListener: OnPlayStateListener? = null

    abstract fun canPlay(): Boolean
    abstract fun isPlaying(): Boolean
    abstract fun playAudio(path: String?)
    abstract fun pause()
    abstract fun resume()
    abstract fun stopAudio()
    abstract fun seekTo(pos: Int)
    abstract fun release()
    abstract fun reset()
    abstract fun setVolume(left: Float, right: Float)

    /**
     * The base only stores the flag; subclasses may override this to pass looping on to their
     * player.
     */
    open fun setLooping(looping: Boolean) {
        bLooping = looping
    }

    interface OnPlayStateListener {
        fun onPlay()
        fun onPause()
        fun onComplete()
    }
}
