/*
 * Runnable that sets the given activity's isBackEnabled flag back to false when run.
 */
package unnamed

import com.eltaria.callshow.main.MainBackPressed

class BackPressedResetTask(private val activity: MainBackPressed) : Runnable {
    override fun run() {
        activity.isBackEnabled = false
    }
}
