package unnamed

import com.eltaria.module_flash.activity.FlashSettingActivity
import com.eltaria.module_flash.databinding.ActivityFlashSettingBinding

class FlashSettingRunnable(private val activity: FlashSettingActivity) :Runnable {

    override fun run() {
        (activity.binding as ActivityFlashSettingBinding).previewLayout.previewText.text = "\u9884\u89c8"
    }
}
