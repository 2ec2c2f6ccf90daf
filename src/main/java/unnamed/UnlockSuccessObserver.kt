/*
 * On a true value, shows an UnlockSuccessDialog whose click callback finishes the activity; false
 * values do nothing.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.guide.unlock.NewUserUnlockActivity
import com.eltaria.callmodule.guide.unlock.UnlockSuccessDialog

class UnlockSuccessObserver(private val activity: NewUserUnlockActivity,) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            val callback = { activity.finish() }
            // Each true emission builds and shows a new dialog instance.
            UnlockSuccessDialog().apply {
                onClickCallback = callback
            }.show(activity.supportFragmentManager, StringDecoder.decode(""))
        }

    }
}
