/*
 * Keeps the ringtone page in step with playback state. While playing, it shows the playing icon
 * and spins the disc image with one looping animator. When playback stops, it shows the pause icon
 * and pauses the spin. The fragment's playing flag records the last state, so a repeated playing
 * event does nothing.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.FragmentRingtoneCategoryBinding
import com.eltaria.callmodule.ringtone.bean.PlayingState
import com.eltaria.callmodule.ringtone.fragment.RingtoneCategoryFrag

class RingtoneStateObserver3(val fragment: RingtoneCategoryFrag) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // Anything that isn't a PlayingState, including null, makes this cast throw.
        val state = o as PlayingState
        val DEFAULT_POSITION = RingtoneCategoryFrag.DEFAULT_POSITION
        if (state.isPlaying) {
            // Already playing, so the tracking call and the animation restart are skipped.
            if (state.isPlaying == fragment.playing) return
            EventTracker.trackEventDefaults(StringDecoder.decode(""), null, StringDecoder.decode(""), null, 10)
            (fragment.binding as FragmentRingtoneCategoryBinding).imageClose.setImageResource(R.mipmap.ic_ringtone_playing)
            // The rotation animator is created once and reused afterwards
            if (fragment.discAnimator == null) {
                // One full turn every 3000 ms at constant speed, restarting forever.
                val animator = ObjectAnimator.ofFloat((fragment.binding as FragmentRingtoneCategoryBinding).imageBack, StringDecoder.decode(""), 0f, 360f).apply {
                    setDuration(3000)
                    interpolator = LinearInterpolator()
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                }
                fragment.discAnimator = animator
            }
            if (fragment.discAnimator?.isPaused() == true) {
                fragment.discAnimator?.resume()
            } else {
                fragment.discAnimator?.start()
            }
        } else {
            (fragment.binding as FragmentRingtoneCategoryBinding).imageClose.setImageResource(R.mipmap.ic_ringtone_pause)
            fragment.discAnimator?.pause()
        }
        fragment.playing = state.isPlaying
    }
}
