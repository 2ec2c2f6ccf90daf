package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/** The record entry of the AI-face templates page: opens the list of the user's made pictures. */
object CategoryTabClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        CommonUtils.navigateTo("/aiface/SwapRecordActivity")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
