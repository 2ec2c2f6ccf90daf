/*
 * On click, logs an analytics event and tells the fragment's playing view model to play the
 * previous item. It then reports the click to the analytics helper.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.ringtone.fragment.RingtoneCategoryFrag
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RingtoneCategoryClickListener2(private val categoryFrag: RingtoneCategoryFrag) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment: RingtoneCategoryFrag = categoryFrag
        EventTracker.trackEventDefaults(
            StringDecoder.decode(""),
            null,
            StringDecoder.decode(""),
            null,
            10
        )
        // Nothing is played when the fragment has no playing view model, but the event above is
        // still logged.
        fragment.playingViewModel?.playPrevious()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
