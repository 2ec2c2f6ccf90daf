package unnamed

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.aiface.activity.CameraActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Shows the photo once saved; on a failure a photo may be taken again. */
fun takePhotoCallback(activity: CameraActivity): ImageCapture.OnImageSavedCallback =
    object : ImageCapture.OnImageSavedCallback {
        override fun onImageSaved(output: ImageCapture.OutputFileResults) = activity.showPhoto(output.savedUri)

        override fun onError(exception: ImageCaptureException) {
            activity.captureState = 1
            ToastUtils.showShort("拍照失败，请重试")
        }
    }

/** Copies the kept photo to a file of the cache, hands its path back to the upload page and closes the camera. */
fun handleBack(activity: CameraActivity): suspend CoroutineScope.() -> Unit = {
    activity.captureState = 2
    val path = try {
        val file = File(activity.cacheDir, "camera_" + System.currentTimeMillis() + ".jpg")
        activity.photoUri?.let { activity.contentResolver.openInputStream(it) }?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        if (file.length() > 0) file.absolutePath else null
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    withContext(AppDispatchers.main) {
        if (path == null) {
            activity.captureState = 3
            ToastUtils.showShort("照片读取失败，请重拍")
        } else {
            EventBusHelper.postString(CameraActivity.EVENT_PHOTO_TAKEN, path)
            activity.finish()
        }
    }
}
