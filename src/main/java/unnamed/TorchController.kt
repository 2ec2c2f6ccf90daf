/*
 * Toggles the camera flash through CameraManager on API 23 and above. It keeps torchOn as an
 * in-memory flag, so repeated on or off calls return early. mContext and manager are lateinit and
 * must be assigned before the first call that reads them.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build

@SuppressLint("StaticFieldLeak")
object TorchController {

    lateinit var mContext: Context
    lateinit var manager: CameraManager
    @JvmField
    var torchOn = false

    // 打开闪光灯
    @JvmStatic
    fun turnOnTorch() {
        if (torchOn) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Targets camera id "0". Any exception is printed and swallowed, and torchOn is
                // still set to true below.
                manager.setTorchMode("0", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val featureList = mContext.packageManager.systemAvailableFeatures
            for (feature in featureList) {
                if (PackageManager.FEATURE_CAMERA_FLASH == feature.name) { // 判断设备是否支持闪光灯
                    // API 23 以下使用的相机实例从未被初始化
                    throw UninitializedPropertyAccessException("lateinit property mCamera has not been initialized")
                }
            }
        }
        torchOn = true
    }

    // 关闭闪光灯
    @JvmStatic
    fun turnOffTorch() {
        if (!torchOn) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Only CameraAccessException is caught here; any other exception leaves the method
                // before torchOn is cleared.
                manager.setTorchMode("0", false)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        } else {
            // API 23 以下使用的相机实例从未被初始化
            throw UninitializedPropertyAccessException("lateinit property mCamera has not been initialized")
        }
        torchOn = false
    }


}
