package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.ringtone.activity.DailySpecialSongActivity

class DailySpecialSongProgressObserver(
    val activity: DailySpecialSongActivity
) : Observer<Float> {
    override fun onChanged(t: Float) {
        val progress = t
        activity.binding.playProgressView.progress = (progress * 100).toInt()
    }
}
