/*
 * On a click, writes the bitmap cached under the activity's selected hair type to a timestamped
 * JPEG in the external cache's image folder. It then copies the file into the gallery and asks the
 * media scanner to index it. On success it shows a toast, records the save and opens the
 * save-photo page. Any exception shows the failure toast instead.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.aiface.activity.ChangeHairUploadActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.File
import java.io.FileOutputStream

/** Saves the picture of the selected hair style to the gallery. */
class SaveClickListener(private val activity: ChangeHairUploadActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // If no bitmap is cached for the selected type, nothing is saved and no toast appears, but
        // the click is still tracked below.
        activity.bitmapCache[activity.selectHairType.name]?.let { bitmap ->
            val dir = File(activity.externalCacheDir, "image")
            if (!dir.exists()) dir.mkdir()
            val fileName = StringUtils2.appendTimestamp(StringBuilder(), ".jpg")
            val file = File(dir, fileName)
            try {
                // use closes the stream even when compress throws.
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                    out.flush()
                }
                MediaStore.Images.Media.insertImage(activity.contentResolver, file.absolutePath, fileName, null)
                activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                ToastUtils.showLong("保存成功")
                EventTracker.trackClick(activity.pageName, null, "保存")
                // Navigation happens only after every earlier step succeeded.
                CommonUtils.navigateTo("/aiface/ChangeFaceSavePhotoActivity")
            } catch (e: Exception) {
                ToastUtils.showLong("保存失败")
                e.printStackTrace()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
