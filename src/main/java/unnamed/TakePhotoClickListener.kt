/*
 * Drives the camera shutter button from the activity's captureState. In the ready state it saves a
 * JPEG through CameraX into MediaStore. During a capture it only shows a toast, and any other
 * state runs the back handler on the IO dispatcher.
 */
package unnamed

import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.aiface.activity.CameraActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class TakePhotoClickListener(
    private val activity: CameraActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 1: ready to take a photo, 2: a photo is being taken
        when (activity.captureState) {
            1 -> {
                // Set to 2 before the asynchronous capture starts, so repeat taps land in the
                // toast branch instead of starting a second capture.
                activity.captureState = 2

                // Millisecond precision keeps the names of quick repeated shots distinct, and
                // Locale.US keeps the digits ASCII on any device locale.
                val timeStamp = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis())
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, timeStamp)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    // RELATIVE_PATH exists only from API 29, hence the version check.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image")
                    }
                }
                val outputOptions = ImageCapture.OutputFileOptions.Builder(
                    activity.contentResolver,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                ).build()

                // With a null controller nothing is taken, and captureState stays 2.
                activity.cameraController?.takePicture(
                    outputOptions,
                    ContextCompat.getMainExecutor(activity),
                    takePhotoCallback(activity)
                )
            }
            2 -> {
                ToastUtils.showShort("正在拍摄中")
            }
            else -> {
                activity.lifecycleScope.launch(
                    AppDispatchers.io,
                    block = handleBack(activity)
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
