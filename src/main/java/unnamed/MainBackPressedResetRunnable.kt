/*
 * Runnable that sets the back-pressed activity's paused flag back to false when it runs.
 */
package unnamed

import com.eltaria.callshow.main.MainBackPressed

class MainBackPressedResetRunnable(val activity: MainBackPressed) : Runnable {
    override fun run() {
        activity.paused = false
    }
}
