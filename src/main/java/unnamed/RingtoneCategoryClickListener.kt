/*
 * Click handler that logs an analytics event, asks the fragment's playing view model, if present,
 * to play the next item, and records the click with the auto-track helper.
 */
package unnamed

import android.view.View

import com.eltaria.callmodule.ringtone.fragment.RingtoneCategoryFrag
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RingtoneCategoryClickListener(private val fragment: RingtoneCategoryFrag) : View.OnClickListener {
    override fun onClick(v: View) {
        EventTracker.trackEventDefaults(StringDecoder.decode(""), content = StringDecoder.decode(""))
        fragment.playingViewModel?.playNext()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
