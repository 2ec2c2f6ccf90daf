/*
 * Click handler tied to one position of a category detail list adapter. On each click it reports
 * the view to the Sensors Data auto-track helper.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.fakepage.adapter.BaseFakeCategoryDetailListAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CategoryItemClickListener(private val adapter: BaseFakeCategoryDetailListAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
