package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.ringtone.activity.DailySpecialSongActivity

class DailySpecialSongProgressObserver(
    val activity: DailySpecialSongActivity
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        val progress = t as Float
        activity.binding.playProgressView.progress = progress
    }
}
