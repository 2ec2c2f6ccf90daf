/*
 * Toggles the flashlight: it writes the new on/off state into the view model's flashEnabled, then
 * turns the controller off or on.
 */
package unnamed

import android.view.View
import com.eltaria.module_flash.activity.FlashLightActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FlashLightClickListener(private val activity: FlashLightActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // isOn is read before the switch, so the opposite of the current state becomes the new
        // flashEnabled value.
        activity.viewModel.value.flashEnabled.value = !FlashController2.isOn
        if (FlashController2.isOn) {
            FlashController2.turnOff()
        } else {
            // Turns the flash on with an empty finish listener, so nothing runs when the flash
            // sequence ends.
            FlashController2.turnOn(Int.MAX_VALUE, 5, 5, Int.MAX_VALUE, EmptyFinishListener.INSTANCE)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
