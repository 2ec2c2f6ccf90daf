/*
 * Click handler for one theme row in a subject detail list. It passes the captured position and
 * ThemeData to the adapter's onItemClick, then reports the click to Sensors analytics.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.subject.adapter.SubjectDetailAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SubjectThemeClickListener(private val adapter: SubjectDetailAdapter, private val position: Int, private val theme: ThemeData) : View.OnClickListener {
    override fun onClick(view: View) {
        // The position was captured when the listener was created, so it is the row's index at
        // that time.
        adapter.onItemClick(position, theme)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
