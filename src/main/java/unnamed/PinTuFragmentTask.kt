/*
 * Runnable that opens the image picker of the PinTuFragment it holds when run.
 */
package unnamed

import com.xm.kucaieffects.PinTuFragment

class PinTuFragmentTask(
    val fragment: PinTuFragment,
): Runnable {
    override fun run() {
        fragment.launchImagePicker()
    }
}
