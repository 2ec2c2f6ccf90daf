/*
 * Handles the save button on the upload screen. It takes the bitmap of the selected picture and
 * writes it as a JPEG under the external cache "image" folder. The file is then added to the media
 * store, a media scan is requested, and the user moves on to the save-photo page.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.aiface.activity.BeautyUploadActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.File
import java.io.FileOutputStream

class SaveImageClickListener(private val activity: BeautyUploadActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing is saved if no picture is selected or no bitmap is stored under its name.
        activity.selectedPicture?.let {
            activity.pictureBitmaps[it.name]?.let {
                val filePath = File(activity.externalCacheDir, "image")
                // 创建目录
                if (!filePath.exists()) {
                    filePath.mkdir()
                }
                // 创建文件
                val sb = StringBuilder()

                // The file name gets a timestamp, so repeated saves do not overwrite each other.
                val fileNameWithExtension = StringUtils2.appendTimestamp(sb, ".jpg")
                val file = File(filePath, fileNameWithExtension)

                try {
                    // Uses quality 90. use closes the stream even when compress throws.
                    FileOutputStream(file).use { out ->
                        it.compress(Bitmap.CompressFormat.JPEG, 90, out)
                        out.flush()
                    }
                    // Inserting into the media store and broadcasting a scan of the file both make
                    // the image visible to gallery apps.
                    MediaStore.Images.Media.insertImage(
                        activity.contentResolver,
                        file.absolutePath,
                        fileNameWithExtension,
                        null
                    )
                    val broadcastIntent = Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(File(file.path))
                    )
                    activity.sendBroadcast(broadcastIntent)
                    ToastUtils.showLong("保存成功")
                    EventTracker.trackClick(activity.pageName, null, "保存")
                    CommonUtils.navigateTo("/aiface/ChangeFaceSavePhotoActivity")
                } catch (e: Exception) {
                    ToastUtils.showLong("保存失败")
                    e.printStackTrace()
                }
            }

        }
        // Runs on every click, whether or not anything was saved.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
