/*
 * Click handler that toggles the wallpaper activity's animation effect and then reports the click
 * to Sensors Data tracking.
 */
package unnamed

import android.view.View
import callshow.common.function.wallpaper.WallPaperAnimActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class WallPaperClickListener(
    private val activity: WallPaperAnimActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        //点击切换效果
        activity.toggleAnimation()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
