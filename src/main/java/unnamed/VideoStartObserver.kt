/*
 * Starts auto-play in the new-user video activity on every emission, ignoring the value, even when
 * it is null.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.guide.video.NewUserVideoActivity

class VideoStartObserver(private val activity: NewUserVideoActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        activity.startAutoPlay()
    }
}
