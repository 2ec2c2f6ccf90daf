/*
 * Runnable that, when run, sets the flash settings fragment's title text through its binding to a
 * decoded string.
 */
package unnamed

import com.eltaria.callmodule.flash.CallFlashSettingFragment

class CallFlashSettingTextRunnable(
    private val fragment: CallFlashSettingFragment
) : Runnable {
    override fun run() {
        fragment.binding.flashTitle.text = StringDecoder.decode("")
    }
}
