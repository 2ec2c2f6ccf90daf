/*
 * Builds the player used by the call UI; both methods return the same IjkVideoPlayer type.
 */
package com.eltaria.callmodule.ui.media

import android.content.Context

object VideoPlayerFactory {

    /**
     * 创建一个默认的视频播放器，目前默认的为IjkPlayer
     */
    fun createDefaultVideoPlayer(context: Context): BaseVideoPlayer {
        return IjkVideoPlayer(context)
    }

    /**
     * 默认提供的播放器
     */
    fun createVideoPlayer(context: Context): BaseVideoPlayer {
        return IjkVideoPlayer(context)
    }
}
