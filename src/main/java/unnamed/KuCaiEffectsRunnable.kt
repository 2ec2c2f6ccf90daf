package unnamed

import com.xm.kucaieffects.KuCaiEffectsHomeFragment

/**
 * Runnable that opens the gallery on the given fragment when it is run.
 */
class KuCaiEffectsRunnable(val fragment: KuCaiEffectsHomeFragment) : Runnable {
    override fun run() {
        fragment.openGallery()
    }
}
