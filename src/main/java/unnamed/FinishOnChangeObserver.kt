/*
 * Finishes the back-press ad activity whenever the observed integer changes, whatever its value.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callshow.main.ad.BackPressFlowAdActivity

class FinishOnChangeObserver(@JvmField val activity: BackPressFlowAdActivity) : Observer<Int?> {
    override fun onChanged(it: Int?) {
        activity.finish()
    }
}
