/*
 * Runnable that sets the preview layout's text to a fixed string when run.
 */
package unnamed

import com.eltaria.module_flash.activity.FlashSettingActivity

class FlashSettingRunnable(private val activity: FlashSettingActivity) :Runnable {

    override fun run() {
        activity.binding.previewLayout.previewText.text = "\u9884\u89c8"
    }
}
