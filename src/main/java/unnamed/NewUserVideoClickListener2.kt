/*
 * Handles the close click on the new-user video screen: it tracks the click with the activity's
 * source as the style, asks the view model to close the activity and reports the click.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.guide.video.NewUserVideoActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NewUserVideoClickListener2(val activity: NewUserVideoActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        trackEventWithExtras(StringDecoder.decode(""), StringDecoder.decode(""), style = activity.trackSource())
        activity.viewModel.closeActivity(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
