/*
 * Click listener bound to one UserFaceDataBean and a checked flag fixed at construction; a click
 * passes both to the supplied action, then reports the click to Sensors analytics.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.database.UserFaceDataBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FaceItemClickListener2(private val onClickAction: (checked:Boolean, bean: UserFaceDataBean) -> Unit,private val checked:Boolean, private val bean: UserFaceDataBean) :View.OnClickListener {
    override fun onClick(view: View?) {
        onClickAction(checked, bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
