/*
 * On click, logs an event with the category name and starts an activity. The activity receives the
 * category's id, name and introduction as extras, and the click is then reported for analytics.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.ringtone.bean.CategoryBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SubjectClickListener(private val bean: CategoryBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val category: CategoryBean = bean
        EventTracker.trackEventDefaults(
            StringDecoder.decode(""),
            category.name,
            StringDecoder.decode(""),
            null,
            8
        )
        // Each pair holds an extra key and its value. The values are cast to Any so that fields of
        // different types fit one vararg call.
        CommonUtils.startActivityWithExtras(
            StringDecoder.decode(""),
            Pair(
                StringDecoder.decode(""),
                category.id as Any
            ),
            Pair(
                StringDecoder.decode(""),
                category.name as Any
            ),
            Pair(
                StringDecoder.decode(""),
                category.introduce as Any
            )
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
