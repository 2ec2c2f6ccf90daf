/*
 * Forwards a click on a sample item to itemClick with its bound ImageBean, then reports the click
 * to analytics.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SampleItemClickListener(
    val itemClick: (ImageBean) -> Unit,
    val bean: ImageBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        itemClick.invoke(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
