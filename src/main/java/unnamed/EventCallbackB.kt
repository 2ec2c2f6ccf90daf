package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callshow.main.MainActivity

/** Switches the main screen to the tab whose url holds the posted path. */
class EventCallbackB(private val activity: MainActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.binding.mainLayoutTabView.selectTabByUrl(value)
    }
}
