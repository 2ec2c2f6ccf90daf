/*
 * Bridges the flash controller's finish callback to the fragment by posting a text-update runnable
 * onto the setting text view's message queue.
 */
package unnamed

import com.eltaria.callmodule.flash.CallFlashSettingFragment

class CallFlashSettingFinishListener(
    private val fragment: CallFlashSettingFragment
) : FlashController2.FlashSettingCallback {
    override fun onFinish() {
        fragment.binding.settingText.post(CallFlashSettingTextRunnable(fragment))
    }
}
