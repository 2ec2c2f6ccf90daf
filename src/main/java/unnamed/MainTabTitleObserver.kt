/*
 * Forwards each emitted string to the main activity's tab view, which selects the tab matching it.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callshow.main.MainActivity

class MainTabTitleObserver(val activity: MainActivity): Observer<String> {
    override fun onChanged(s: String) {
        activity.binding.mainTabView.selectTabByUrl(s)
    }

}
