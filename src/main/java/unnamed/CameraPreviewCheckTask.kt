/*
 * Runnable that checks whether the controller has a camera for its current selector. If it does
 * not, it shows a short toast and finishes the activity.
 */
package unnamed

import androidx.camera.view.LifecycleCameraController
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.aiface.activity.CameraActivity

class CameraPreviewCheckTask(val cameraController: LifecycleCameraController,
    val activity: CameraActivity) :
    Runnable {
    override fun run() {
        if (!cameraController.hasCamera(
                cameraController.cameraSelector)
        ) {
            ToastUtils.showShort("摄像头解析失败")
            activity.finish()
        }
    }
}
