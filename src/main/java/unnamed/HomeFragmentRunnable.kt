/*
 * A deferred task that asks the home fragment to check camera permission when it runs.
 */
package unnamed

import com.xm.kucaieffects.KuCaiEffectsHomeFragment

class HomeFragmentRunnable(private val fragment: KuCaiEffectsHomeFragment) :
    Runnable {
    override fun run() {
        fragment.checkCameraPermission()
    }
}
