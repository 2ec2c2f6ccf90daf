/*
 * Reacts to any change of the observed string by selecting one fixed tab in the main activity's
 * tab view; the emitted value itself is not used.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callshow.main.MainActivity

class MainActivityObserver(
    val activity: MainActivity
) : Observer<String> {
    override fun onChanged(value: String) {
        activity.binding
            .mainTabView.selectTabByUrl(
                StringDecoder.decode("")
            )
    }
}
