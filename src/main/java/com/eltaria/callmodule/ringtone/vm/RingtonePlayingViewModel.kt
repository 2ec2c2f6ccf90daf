/*
 * Drives one lazily created video player through a playlist of themes and publishes the play
 * state, song name and progress as LiveData for the UI. playTheme does the actual playback: it
 * records the id and theme, posts the new state, resets the player and starts the theme's video.
 * playNext and playPrevious move currentIndex around the list with wrap-around, skip items whose
 * advertisement is set, and hand the chosen item to playTheme; the player's completion listener
 * calls playNext, so playback moves on by itself. updatePlaylist swaps in a new list and index,
 * and a worker coroutine polls progress every 100ms. As a lifecycle observer it pauses playback
 * when its owner pauses.
 */
package com.eltaria.callmodule.ringtone.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.ringtone.bean.PlayingState
import com.eltaria.callmodule.ui.media.IjkVideoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppDispatchers
import unnamed.StringDecoder
import unnamed.trackEventDefaults

class RingtonePlayingViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {
    /**
     * Synchronized lazy init means that the first access, whether from the progress loop or the
     * main thread, builds exactly one player. The completion listener then advances to the next
     * playable item.
     */
    private val playerLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        IjkVideoPlayer(getApplication<Application>()).apply {
            setOnVideoCompleteListener(object : com.eltaria.callmodule.ui.media.BaseVideoPlayer.OnVideoCompleteListener { override fun onCompletion() {
                trackEventDefaults(name = StringDecoder.decode(""), event = StringDecoder.decode(""))
                playNext()
            } })
        }
    }

    val player: IjkVideoPlayer get() = playerLazy.value

    /**
     * Until the first playTheme call, the state says id 0, not playing, index 0.
     */
    private val mutablePlayingState = MutableLiveData(PlayingState(0, false, 0))
    val playingState: LiveData<PlayingState> = mutablePlayingState

    private val mutableSongName = MutableLiveData<String?>()
    val songName: LiveData<String?> = mutableSongName

    private val mutableProgress = MutableLiveData<Float>()
    val progress: LiveData<Float> = mutableProgress

    /**
     * Index into playlist. playNext and playPrevious keep it within 0..size-1, but updatePlaylist
     * stores whatever index the caller passes.
     */
    var currentIndex = 0
    var currentTheme: ThemeData? = null

    val playlist = mutableListOf<ThemeData>()

    /**
     * This stays -1 until updatePlaylist or playTheme assigns an id. updatePlaylist compares
     * incoming ids against it.
     */
    var playingId = -1

    init {
        // 每 100ms 刷新一次播放进度
        viewModelScope.launch(AppDispatchers.worker) {
            // The loop runs until viewModelScope is cancelled. Because it reads player, the first
            // tick creates the player if nothing else has yet.
            while (true) {
                delay(100L)
                notifyProgress()
            }
        }
    }

    /**
     * Progress is position divided by duration, so 3000ms of 12000ms posts 0.25. It is posted only
     * while playing, which means a pause leaves the last value in place.
     */
    private fun notifyProgress() = player.run {
        if (isPlaying()) {
            mutableProgress.postValue(getCurrentPosition().toFloat() / getDuration())
        }
    }

    fun playTheme(playingId: Int, theme: ThemeData) {
        this.playingId = playingId
        currentTheme = theme
        // The state uses the currentIndex set by the caller. Progress is zeroed so observers stop
        // showing the previous track's position.
        mutablePlayingState.postValue(PlayingState(playingId, true, currentIndex))
        mutableProgress.postValue(0f)
        mutableSongName.postValue(theme.songName)
        // The player is reset before the new source is set, so the previous video is dropped
        // first.
        player.reset()
        player.setVideoSource(theme.videoUrl)
        player.playVideo()
    }

    fun pause2() {
        // A paused state is posted only for a non-negative index, but the player is paused either
        // way.
        currentIndex.takeIf { i -> i >= 0 }?.let { index ->
            mutablePlayingState.postValue(PlayingState(playingId, false, index))
        }
        player.pause()
    }

    /**
     * 播放上一首，如果没有则循环播放列表中最后一首
     */
    fun playPrevious() {
        // This guard prevents an endless do-while: it needs at least one non-advertisement item,
        // and an empty list is skipped entirely. Example: with size 3 and index 0, the decrement
        // gives -1, which wraps to 2.
        if (playlist.any { it.advertisement == null }) {
            do {
                currentIndex--
                if (currentIndex <= -1) {
                    currentIndex = playlist.size - 1
                }
            } while (playlist[currentIndex].advertisement != null)
            playTheme(playingId, playlist[currentIndex])
        }
    }

    fun resume2() {
        // If the player can resume, it continues in place. Otherwise currentTheme restarts from
        // the beginning, and nothing happens if no theme has been set.
        if (player.canPlay()) {
            mutablePlayingState.postValue(PlayingState(playingId, true, currentIndex))
            player.resume()
        } else {
            currentTheme?.let {
                playTheme(playingId, it)
            }
        }
    }

    /**
     * 播放下一首，如果没有则循环播放列表中第一个
     */
    fun playNext() {
        // Example: items [ad, song, song] at index 2. The index moves to 3, wraps to 0 (an ad),
        // steps to 1, and item 1 plays.
        if (playlist.any { it.advertisement == null }) {
            do {
                currentIndex++
                if (currentIndex >= playlist.size) {
                    currentIndex = 0
                }
            } while (playlist[currentIndex].advertisement != null)
            playTheme(playingId, playlist[currentIndex])
        }
    }

    /**
     * 当列表有更新时，如果正在播放中，不影响正常播放状态下，需要同步当前播放列表的可播放性
     * @param playId 播放列表id，如果当前播放id与列表id一致时，不重置播放
     * @param list 播放列表
     * @param currentIndex 当前播放下标
     * @param reset 是否重置当前播放主题与歌曲名
     */
    fun updatePlaylist(playId: Int, list: List<ThemeData>, currentIndex: Int, reset: Boolean = false) {
        // With the same id, the list and index are replaced without touching the current playback.
        // With reset, the first item becomes currentTheme and its name is posted, but it is not
        // played. An empty list returns early, after the list has already been cleared.
        if (playingId == playId) {
            playlist.clear()
            playlist += list
            this.currentIndex = currentIndex
            if (reset) {
                val playItem = list.firstOrNull() ?: return
                this.currentTheme = playItem
                mutableSongName.postValue(playItem.songName)
            }
        } else {
            // A different id is adopted only when reset is false. A reset request for a foreign id
            // is ignored entirely.
            if (!reset) {
                playingId = playId
                playlist.clear()
                playlist += list
                this.currentIndex = currentIndex
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Pausing happens only if the player is actually playing, so no paused state is posted
        // needlessly.
        if (player.isPlaying()) {
            trackEventDefaults(name = StringDecoder.decode(""), event = StringDecoder.decode(""))
            pause2()
        }
    }
}
