/*
 * Switches the camera between back and front on click. It flips the activity's isBack flag and
 * picks the matching default selector. The selector is applied only if the controller reports that
 * camera. If it does not, or if the controller is null, a "camera unavailable" toast is shown.
 */
package unnamed

import android.view.View
import androidx.camera.core.CameraSelector
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.aiface.activity.CameraActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CameraSwitchClickListener(val cameraActivity: CameraActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        cameraActivity.apply {
            isBack = !isBack
            val cameraSelector = if (isBack) {
                CameraSelector.DEFAULT_BACK_CAMERA
            } else {
                CameraSelector.DEFAULT_FRONT_CAMERA
            }
            if (cameraController?.hasCamera(cameraSelector) == true) {
                cameraController?.cameraSelector = cameraSelector
            } else {
                ToastUtils.showShort("摄像头不可用")
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
