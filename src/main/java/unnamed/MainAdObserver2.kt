package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callshow.main.MainActivity

class MainAdObserver2(private val activity: MainActivity) : Observer<Any> {
    override fun onChanged(value: Any?) {
        val adKey = value as String
        val adViewModel = activity.adViewModel
        val adHandler = AdLoader.loadAdWithoutContainer(activity, adKey, DefaultAdCallback())
        adViewModel.handlers[adKey] = adHandler
    }
}
