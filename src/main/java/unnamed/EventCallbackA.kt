package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callshow.main.MainActivity

/** Switches the main screen to the tab at the posted index. */
class EventCallbackA(private val activity: MainActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        val tabView = activity.binding.mainLayoutTabView
        if (value in 0 until tabView.tabCount) tabView.selectTab(tabView.getTabAt(value))
    }
}
