/*
 * Click handler that switches the camera activity into camera mode: it sets mode to 1, shows the
 * camera group, hides the capture group and resets the capture button icon.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.R
import com.eltaria.aiface.activity.CameraActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CameraClickListener(private val activity: CameraActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // start camera
        activity.mode = 1
        CommonUtils.setVisible(
            activity.binding.groupCamera
        )
        CommonUtils.setGone(activity.binding.groupCapture)
        activity.binding.captureButton.setImageResource(R.drawable.icon_take_photo)
        // Analytics tracking runs last, after every view change.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
