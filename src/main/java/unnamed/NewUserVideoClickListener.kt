/*
 * On click in the new-user video screen, logs an analytics event with the activity's tracking
 * source as the ad slot, asks the view model for the next page, then reports the click.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.guide.video.NewUserVideoActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NewUserVideoClickListener(private val activity: NewUserVideoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        EventTracker.trackEventWithExtras(
            StringDecoder.decode(""), StringDecoder.decode(""),
            adSlotId = activity.trackSource()
        )
        activity.viewModel.getNextPageData()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
