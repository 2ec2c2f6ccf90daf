/*
 * Saves the three seekbar positions of the call flash setting screen when the clicked view is
 * tapped. It first logs an event that carries the fragment's title, then stores each value, shows
 * a toast and reports the click to the Sensors Data auto-track helper.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.flash.CallFlashSettingFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CallFlashSettingClickListener(
    val fragment: CallFlashSettingFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        trackEventDefaults(
            StringDecoder.decode(""),
            fragment.title,
            StringDecoder.decode("")
        )
        // Each seekbar's progress is read at click time and passed to its own saver method.
        FlashSettingsSaver.saveValueOne(
            StringDecoder.decode(""),
            fragment.binding.seekbarOne.progress
        )
        FlashSettingsSaver.saveValueTwo(
            StringDecoder.decode(""),
            fragment.binding.seekbarTwo.progress
        )
        FlashSettingsSaver.saveValueThree(
            StringDecoder.decode(""),
            fragment.binding.seekbarThree.progress
        )
        ToastUtils2.showToast(
            fragment.requireContext(),
            StringDecoder.decode("")
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
