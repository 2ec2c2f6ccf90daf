/*
 * Plays raw audio resources once through a single shared MediaPlayer, replacing any sound already
 * playing.
 */
package callshow.common.function.player

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer

import androidx.annotation.RawRes

import unnamed.VideoPreparedListener

/**
 * 统一的播放器管理类，mediaPlayer 在首次使用时初始化
 */
object XPlayer {

    // 懒加载创建 MediaPlayer
    val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }

    fun playRawResource(context: Context, @RawRes id: Int) {
        mediaPlayer.run {
            // Stop and reset return the shared player to the idle state, which setDataSource
            // requires.
            stop()
            reset()
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            val afd = context.resources.openRawResourceFd(id)
            setDataSource(afd.fileDescriptor, afd.startOffset, afd.declaredLength)
            isLooping = false
            setOnPreparedListener(VideoPreparedListener.instance)
            // Preparation is asynchronous; whatever happens once the player is ready is left to
            // the prepared listener.
            prepareAsync()
        }
    }

}
