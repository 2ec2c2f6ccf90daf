/*
 * Handles a click on one wallpaper item by passing the bound theme data and position to the
 * adapter's onItemClick callback, if one is set, and then reporting the click to Sensors Data
 * tracking.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.data.model.ThemeData
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.norvarix.wxshow.fragment.CommonPageListFragment

class WallpaperClickListener(
    val adapter: CommonPageListFragment.WallpaperAdapter,
    val data: ThemeData,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.onItemClick?.invoke(data, position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
