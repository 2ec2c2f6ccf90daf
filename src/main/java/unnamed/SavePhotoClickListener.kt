/*
 * Saves the selected picture's cached bitmap as a JPEG in an image folder under the external cache
 * directory, adds it to the media store, asks the media scanner to scan it, shows a toast, tracks
 * an event and navigates to the save-photo screen. Nothing but click tracking happens when no
 * picture is selected or bitmapCache has no bitmap under its name. Any exception while writing,
 * inserting or broadcasting shows a failure toast instead, so navigation happens only after every
 * earlier step has succeeded.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.aiface.activity.FIxPictureUploadActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.File
import java.io.FileOutputStream

class SavePhotoClickListener(private val activity: FIxPictureUploadActivity) : View.OnClickListener {
    override fun onClick(view:View) {
        activity.selectedPicture?.let { pictureBean ->
            val bitmap = activity.bitmapCache[pictureBean.name]
            bitmap?.let {
                // externalCacheDir may be null; File then treats "image" as a path relative to the
                // working directory.
                val appDir = File(activity.externalCacheDir, "image")
                if (!appDir.exists()) {
                    // mkdir creates only this last level and its result is ignored; if the folder
                    // is still missing, opening the stream below throws and lands in the catch.
                    appDir.mkdir()
                }
                // The file name comes from StringUtils2 and ends in .jpg.
                val fileName = StringUtils2.appendTimestamp(StringBuilder(), ".jpg")
                val file = File(appDir, fileName)
                try {
                    // use closes the stream even when compress throws; quality 90 lies in the 0 to
                    // 100 range JPEG accepts.
                    FileOutputStream(file).use { fos ->
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            90,
                            fos
                        )
                        fos.flush()
                    }
                    // Adds a copy of the written file to the system image collection; the returned
                    // URI is not used.
                    MediaStore.Images.Media.insertImage(
                        activity.contentResolver,
                        file.absolutePath, fileName, null
                    )
                    val uri = Uri.fromFile(File(file.path))
                    // The scan request points at the cache file itself, built from its path.
                    activity.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            uri
                        )
                    )
                    ToastUtils.showLong("\u4fdd\u5b58\u6210\u529f")

                    trackEventDefaults(
                        activity.pageName,
                        null,
                        "\u4fdd\u5b58"
                    )
                    // Reached only after every earlier step in the try has succeeded.
                    CommonUtils.navigateTo("/aiface/ChangeFaceSavePhotoActivity")
                } catch (e: Exception) {
                    ToastUtils.showLong("\u4fdd\u5b58\u5931\u8d25")
                    e.printStackTrace()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
