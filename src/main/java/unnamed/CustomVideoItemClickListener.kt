/*
 * Click listener that only reports the click to SensorsData; onClick reads neither the adapter nor
 * the position.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.custom.adapter.CustomVideoAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class CustomVideoItemClickListener(val adapter: CustomVideoAdapter, val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

}
