/*
 * Reacts to each PlayingState for the daily song screen by swapping the play icon, driving a CD
 * rotation animator and syncing the ringtone list. The animator and the last isPlaying flag both
 * live on the activity. The observer compares the new state with that flag so that repeated
 * playing updates do not restart the spin. The animator is created the first time playback starts
 * and is reused after that.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import com.eltaria.callmodule.R
import com.eltaria.callmodule.ringtone.activity.DailySpecialSongActivity
import com.eltaria.callmodule.ringtone.bean.PlayingState

/**
 * 观察播放状态变化，并控制CD图片旋转动画。
 */
class CdAnimationObserver(
    private val activity: DailySpecialSongActivity
) : Observer<PlayingState> {

    override fun onChanged(playingState: PlayingState) {
        if (playingState.isPlaying) {
            // Only a change from not playing to playing runs this block, so a repeated playing
            // update leaves the icon and the animator untouched.
            if (playingState.isPlaying != activity.isPlaying) {
                //设置正在播放的效果
                EventTracker.trackEventDefaults(
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""),
                    null,
                    10
                )
                activity.binding.playIcon.setImageResource(R.mipmap.ic_ringtone_playing)
                //CD图片旋转动画
                if (activity.cdAnimator == null) {
                    // The animator is built once and stored on the activity, so later pause and
                    // resume calls act on the same instance.
                    val cdAnimator = ObjectAnimator.ofFloat(
                        activity.binding.cdImage,
                        StringDecoder.decode(""),
                        0f,
                        360f
                    )
                    // The disc makes one full turn every 3000 ms at constant speed and restarts at
                    // 0 forever, so the rotation looks continuous.
                    cdAnimator.duration = 3000L
                    cdAnimator.interpolator = LinearInterpolator()
                    cdAnimator.repeatCount = ValueAnimator.INFINITE
                    cdAnimator.repeatMode = ValueAnimator.RESTART
                    activity.cdAnimator = cdAnimator
                }
                // A paused animator is resumed so the disc carries on from its current angle
                // instead of jumping back to 0.
                if (activity.cdAnimator?.isPaused == true) {
                    activity.cdAnimator?.resume()
                } else {
                    activity.cdAnimator?.start()
                }
            }
        } else {
            //设置未播放的效果
            activity.binding.playIcon.setImageResource(R.mipmap.ic_ringtone_pause)
            //暂停CD图片旋转动画
            activity.cdAnimator?.pause()
        }
        // The flag is stored only after the comparison above, because that comparison needs the
        // previous value.
        activity.isPlaying = playingState.isPlaying
        // The list row is updated only when the state belongs to the category shown here and has a
        // non-negative position; a state from any other category resets the adapter instead.
        if (activity.songPosition == playingState.categoryId) {
            // 更新RecyclerView中对应项的播放状态
            if (playingState.position >= 0) {
                activity.ringtoneAdapter.updatePlayingState(playingState)
            }
        } else {
            // 重置播放状态
            activity.ringtoneAdapter.reset()
        }
    }
}
