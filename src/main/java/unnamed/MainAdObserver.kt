package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callshow.main.MainActivity

/** Shows the ad that MainAdObserver2 loaded under the posted key, once, and drops it. */
class MainAdObserver(private val activity: MainActivity) : Observer<String> {
    override fun onChanged(value: String) {
        val handler = activity.getAdViewModel().handlers.remove(value) ?: return
        if (!activity.isFinishing && !handler.isDestroy()) handler.show(activity)
    }
}
