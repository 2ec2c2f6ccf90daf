/*
 * On finish, posts a FlashSettingRunnable for the activity to the flash view, so it runs later on
 * the UI thread.
 */
package unnamed

import com.eltaria.module_flash.activity.FlashSettingActivity

class FlashSettingFinishListener(val activity: FlashSettingActivity) : FlashController2.OnFinishListener {
    override fun onFinish() {
        activity.binding.flashLayout.flashView.post(FlashSettingRunnable(activity))
    }
}
