/*
 * On click, it logs an analytics event tagged with the activity's trackSource(), asks the view
 * model to show a reward ad, then reports the click to the Sensors auto-tracker.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.guide.video.NewUserVideoActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NewUserVideoClickListener3(@JvmField val activity: NewUserVideoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        SensorTracker.trackEventWithExtras(StringDecoder.decode(""), StringDecoder.decode(""), null, activity.trackSource(), 4)
        activity.viewModel.showRewardAd(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
