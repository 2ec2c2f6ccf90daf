/*
 * Toggles the screen flash from the call flash settings fragment. After it logs the click with the
 * fragment title, the toggle label's current text decides whether to start or stop.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.flash.CallFlashSettingFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FlashSettingClickListener(
    private val fragment: CallFlashSettingFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        EventTracker.trackEventDefaults(StringDecoder.decode(""), fragment.title, StringDecoder.decode(""))
        val binding = fragment.binding
        // The label text serves as the state. When it matches, flashing starts with the red, green
        // and blue seek bar values and a finish listener tied to the fragment, and then the label
        // changes. Otherwise the label changes first and flashing stops.
        if (binding.toggleText.text == StringDecoder.decode("")) {
            FlashController2.start(
                binding.redSeekbar.progress,
                binding.greenSeekbar.progress,
                binding.blueSeekbar.progress,
                0,
                CallFlashSettingFinishListener(fragment)
            )
            binding.toggleText.text = StringDecoder.decode("")
        } else {
            binding.toggleText.text = StringDecoder.decode("")
            FlashController2.stop()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
