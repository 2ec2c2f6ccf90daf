/*
 * For each emitted ad key, loads an ad without a container through AdLoader and stores the
 * returned handler in the view model's handlers under that key.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callshow.main.MainActivity

class MainAdObserver2(private val activity: MainActivity) : Observer<String> {
    override fun onChanged(value: String) {
        val adKey = value
        val adViewModel = activity.mainAdViewModel
        val adHandler = AdLoader.loadAdWithoutContainer(activity, adKey, EmptyAdHandlerSubclass())
        // A key seen again replaces the handler stored for it earlier.
        adViewModel.handlers[adKey] = adHandler
    }
}
