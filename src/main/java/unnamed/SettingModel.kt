/*
 * ARouter-provided playback service that starts a URL at a seek offset, toggles mute and reports
 * whether playback is running.
 */
package unnamed

import com.alibaba.android.arouter.facade.template.IProvider

interface SettingModel: IProvider {
    /**
     * 开启播放
     */
    fun startPlayback(url: String?, playWhenReady: Boolean, seekMilliseconds: Long)

    fun setMuted(mPlayerMuted: Boolean)

    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean
}
