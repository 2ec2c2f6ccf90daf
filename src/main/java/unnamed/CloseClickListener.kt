/*
 * Click handler that closes the given web activity and then reports the click to the Sensors Data
 * auto-track helper.
 */
package unnamed

import android.view.View
import callshow.common.web.CommonWebActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CloseClickListener(val activity: CommonWebActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val DEFAULT_INT = CommonWebActivity.DEFAULT_INT
        // 返回上一页
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
