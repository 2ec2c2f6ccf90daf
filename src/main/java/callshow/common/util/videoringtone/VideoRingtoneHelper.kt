/*
 * Decides whether the device can use a video as its ringtone and, when it can, applies a video
 * file as one, reporting the result through a Boolean callback. Both public methods branch the
 * same way on ROM and brand checks. One ROM path asks ContentQueryHelper for support and hands the
 * file path to another app through an explicit Intent. The other path registers the video in the
 * media store, then points the ringtone settings at its content Uri and saves the file name in
 * MmkvStore2. Devices that match neither check are reported as unsupported.
 */
package callshow.common.util.videoringtone

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.RomUtils

import java.io.File
import java.lang.reflect.Field

import unnamed.BrandChecker
import unnamed.ContentQueryHelper
import unnamed.MmkvStore2
import unnamed.RomVersionChecker
import unnamed.StringDecoder

object VideoRingtoneHelper {

    /**
     * 检测是否支持设置视频铃声
     */
    @JvmStatic
    fun isSupport(context: Context): Boolean {
        if (RomUtils.isXiaomi()) {
            var support = false
            // The support flag is seen only if queryFirstString runs its callback before it
            // returns; a later callback would leave isSupport returning false.
            ContentQueryHelper.queryFirstString(context) { supported, _ ->
                support = supported
            }
            return support
        } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
            // A version check that throws is treated as unsupported and falls through to false.
            try {
                return RomVersionChecker.isRomVersionAtLeast()
            } catch (ignored: Exception) {
            }
        }
        return false
    }

    /**
     * 设置视频铃声
     *
     * @param block 成功或失败回调
     */
    @JvmStatic
    fun setRingtone(context: Context, filePath: String, block: (Boolean) -> Unit) {
        // A missing file fails at once, before any brand check or settings access.
        if (!FileUtils.isFileExists(filePath)) {
            block(false)
            return
        }

        if (RomUtils.isXiaomi()) {
            // On this path the result reaches block from inside the query callback, not from
            // setRingtone itself.
            ContentQueryHelper.queryFirstString(context) { supported, _ ->
                if (supported) {
                    try {
                        val intent = Intent(StringDecoder.decode(""))
                        intent.component = ComponentName(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        intent.addCategory(StringDecoder.decode(""))
                        intent.putExtra(StringDecoder.decode(""), filePath)
                        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                        intent.putExtra(StringDecoder.decode(""), 2)
                        context.startActivity(intent)
                        // True here means only that the activity was started, not that a ringtone
                        // was confirmed; the only exception caught is a missing activity, which
                        // reports false.
                        block(true)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        block(false)
                    }
                } else {
                    block(false)
                }
            }
        } else if (!RomUtils.isHuawei() && !BrandChecker.isPrimaryBrand()) {
            block(false)
        } else {
            if (!RomVersionChecker.isRomVersionAtLeast()) {
                StringDecoder.decode("")
                block(false)
                return
            }

            // From API 23, writing system settings needs the user-granted write permission, so
            // without it the method stops before touching the media store.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
                StringDecoder.decode("")
                block(false)
                return
            }

            val sourceFile = File(filePath)
            val path = sourceFile.name
            val selection = StringDecoder.decode("")
            val selectionArgs = arrayOf(sourceFile.name)
            val contentResolver = context.contentResolver
            val sourceUri = RomVersionChecker.videoContentUri
            // Looks for existing media rows with the same file name, so a copy registered earlier
            // can be reused instead of inserted again.
            val sourceCursor: Cursor? = contentResolver.query(sourceUri, null, selection, selectionArgs, null)
            StringDecoder.decode("") + sourceCursor?.count

            var uri: Uri? = null
            var uriExists = false

            if (sourceCursor != null && sourceCursor.moveToFirst() && sourceCursor.count > 0) {
                do {
                    val dataColNum = sourceCursor.getColumnIndex(StringDecoder.decode(""))
                    val mVideo = sourceCursor.getLong(sourceCursor.getColumnIndex(StringDecoder.decode("")))
                    // A name match is not enough: only a row whose value read above equals the
                    // file's byte length is reused. For example, with rows of 1000 and 2048 and a
                    // 2048-byte file, the second row is taken.
                    if (mVideo == sourceFile.length()) {
                        val baseUri = RomVersionChecker.videoContentUri
                        // The id is the text at dataColNum parsed as a Long and appended to the
                        // video content Uri.
                        uri = ContentUris.withAppendedId(baseUri, sourceCursor.getString(dataColNum).toLong())
                        uriExists = true
                        //这里要注意的是多个铃声文件可能重名，必须进行大小与文件名进行筛选,若存在,则不必把现有文件复制过去,直接将铃声文件URI添加给系统
                        break
                    }
                } while (sourceCursor.moveToNext())
            }
            // The cursor is closed whether or not a row matched, after the loop has read what it
            // needs.
            sourceCursor?.close()

            // step 1 根据uri是否存在,决定是否都要插入然后复制到铃声文件夹
            if (!uriExists) {
                // insert into database
                var saveDir: String? = null
                // From Android 10 the target is a path relative to Movies; before that it is an
                // absolute path built from the external storage root and the package name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // 适配android 10 系统
                    saveDir = Environment.DIRECTORY_MOVIES + File.separator + context.packageName + "/"
                } else {
                    //存储根目录的绝对路径
                    val storagePath = Environment.getExternalStorageDirectory().toString() + File.separator + context.packageName
                    saveDir = storagePath + File.separator + StringDecoder.decode("")
                }

                // 复制到铃声文件夹
                // 要复制到铃声文件夹的路径
                val newUrl = "" + saveDir + File.separator + path
                // 获得ContentValues对象
                val values = ContentValues()
                // 设置插入的数据
                values.put(StringDecoder.decode(""), path)
                // android 10
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10 and later store the relative directory in this column, while
                    // older versions store the full newUrl, e.g. saveDir + "/" + clip.mp4.
                    values.put(StringDecoder.decode(""), saveDir)
                } else {
                    values.put(StringDecoder.decode(""), newUrl)
                }

                // 执行插入语句, 把视频文件插入到存储卡里。参数一为插入视频存储的uri，参数二为刚才得到的ContentValues对象
                // 向系统中插入该视频文件
                values.put(StringDecoder.decode(""), StringDecoder.decode(""))
                try {
                    val internalUri = RomVersionChecker.videoContentUri
                    // A failed insert leaves uri null, and the method then reports false below;
                    // the whole source file is read into memory before it is written to the new
                    // entry.
                    uri = context.contentResolver.insert(internalUri, values)
                    if (uri != null) {
                        context.contentResolver.openOutputStream(uri).use { os ->
                            os?.write(sourceFile.readBytes())
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // step 2 给系统添加视频铃声
            // 若成功插入到系统数据库，则返回被插入文件的uri
            StringDecoder.decode("") + uri
            // Both a reused row and a newly inserted one reach this point; only a null uri reports
            // failure.
            if (uri != null) {
                // step 2 在数据库操作好后,给系统添加铃声
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)

                try {
                    Settings.System.putString(context.contentResolver, StringDecoder.decode(""), uri.toString())
                    Settings.System.putString(context.contentResolver, StringDecoder.decode(""), uri.toString())
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // The id is the ringtone type passed to the second setActualDefaultRingtoneUri
                // call. It stays 0 when the reflective lookup fails in any way other than a
                // missing class, and becomes 8 only when a class cannot be found.
                var id = 0
                try {
                    val cls = Class.forName(StringDecoder.decode(""))
                    val fieldName = StringDecoder.decode("")
                    val fieldValueList: Array<Class<*>> = Class.forName(StringDecoder.decode("")).interfaces

                    var field: Field? = null
                    try {
                        field = cls.getDeclaredField(fieldName)
                        // 允许修改反射属性
                        field.isAccessible = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (field != null) {
                        var value: Any? = null
                        try {
                            value = field[fieldValueList]
                        } catch (e: IllegalAccessException) {
                        } catch (e: IllegalArgumentException) {
                        }
                        // Only an Int is accepted; any other value leaves id unchanged.
                        if (value is Int) {
                            id = value
                        }
                    }
                } catch (e: ClassNotFoundException) {
                    //若上述反射失败,则使用8
                    id = 8
                }
                RingtoneManager.setActualDefaultRingtoneUri(context, id, uri)
                val key = StringDecoder.decode("")
                // Only the file name is stored, not the full path, and it is written after the
                // settings change and just before success is reported.
                MmkvStore2.mmkv.encode(key, path)
                block(true)
            } else {
                block(false)
            }
        }
    }

}
