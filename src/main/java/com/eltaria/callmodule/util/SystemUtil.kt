/*
 * Provides static helpers for dialing, contact lookup and ringtone management, built on the
 * content providers, TelecomManager and RingtoneManager. Before changing anything,
 * setRingtoneFromFile and setContactRingtone call cacheDefaultRingtone, which saves the system
 * ringtone path under RINGTONE_KEY the first time only. restoreToThemeRingtone ties these
 * together: on the IO dispatcher it reapplies the current theme ringtone, then each themed
 * contact's ringtone taken from getContactInfoList, and then it calls back on Main. Phone numbers
 * are matched only after spaces are removed from them, and both contact readers return null or an
 * empty list when the decoded permission is not granted.
 */
package com.eltaria.callmodule.util

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.telecom.TelecomManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.data.local.dao.ThemeDao
import com.eltaria.callmodule.data.model.ContactInfo
import com.eltaria.callmodule.data.model.PhoneNumberInfo
import com.eltaria.callmodule.data.model.ThemeData
import java.io.File
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.MmkvStore2
import unnamed.MmkvStore3
import unnamed.PhoneLocationLoader
import unnamed.PreferenceCache
import unnamed.StringDecoder
import unnamed.StringHelper
import unnamed.ValueConsumer
import unnamed.startActivitySafely

/**
 * 手机系统相关工具类
 */
object SystemUtil {

    /**
     * Key for the cached original ringtone path; cacheDefaultRingtone treats an empty stored value
     * as "not cached yet", so only the first successful cache is kept.
     */
    @JvmField
    val RINGTONE_KEY: String = StringDecoder.decode("")
    /**
     * 用号码拼接 Uri 并启动 Intent
     *
     * @param context
     * @param phoneNumber 电话号码
     */
    @JvmStatic
    fun dialNumber(context: Context, phoneNumber: String) {
        try {
            // The action and URI prefix are decoded at runtime, and the number is appended as
            // given, so any formatting in phoneNumber reaches the URI unchanged.
            val intent = Intent(
                StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + phoneNumber)
            )
            // NEW_TASK lets this start from a non-Activity context such as the Application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (t: Exception) {
            // Any failure, such as no activity handling the intent, is only logged, and the caller
            // gets no result.
            t.printStackTrace()
        }
    }

    /**
     * 通过号码 获取联系人名字
     * @param number
     * @return
     */
    @JvmStatic
    @SuppressLint("Recycle")
    fun getContactNameByNumber(number: String?, context: Context): String? {
        // Stays null when permission is missing, the cursor is null or no row matches.
        var contactName: String? = null
        //判断是否有权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The runtime check applies only on M and later; earlier versions skip it.
            if (context.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                return contactName
            }
        }
        val projection = arrayOf(
            StringDecoder.decode(""), StringDecoder.decode("")
        )
        // Every phone row is read with no selection, and matching happens in the loop, so the cost
        // grows with the size of the phone table.
        val cursor: Cursor? = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            null
        )
        val contactNum = number
        while (cursor != null && cursor.moveToNext()) {
            val num = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")))
            // Spaces are stripped only from the stored number, not from the argument: a stored
            // "138 0000 0000" matches "13800000000", but an argument that contains spaces never
            // matches. The first match wins.
            if (!TextUtils.isEmpty(num) && TextUtils.equals(
                    contactNum, num.replace(" ", "")
                )
            ) {
                contactName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")))
                break
            }
        }
        // Also runs after the break, so the cursor is closed on both the match and no-match paths.
        cursor?.close()
        return contactName
    }

    /**
     * 异步获取
     * @param phoneNum
     * @param consumer
     */
    @JvmStatic
    fun queryPhoneNumberInfo(
        context: Context,
        phoneNum: String,
        consumer: ValueConsumer<PhoneNumberInfo>
    ) {
        val phoneNumberInfo = PhoneNumberInfo()
        // An empty input, or one shorter than 7 or longer than 11 characters, is answered at once
        // on the caller's thread with an empty PhoneNumberInfo. A 13-character "+8613800000000",
        // for example, never reaches the loader.
        if (TextUtils.isEmpty(phoneNum) || phoneNum.length > 11 || phoneNum.length < 7) {
            consumer.accept(phoneNumberInfo)
            return
        }
        // Valid numbers are looked up on the shared AsyncTask pool, and PhoneLocationLoader
        // receives the same info object and consumer, so it decides when and where consumer is
        // called.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(
            PhoneLocationLoader(context, phoneNum, consumer, phoneNumberInfo)
        )
    }
    /**
     * 是否是默认拨号应用
     */
    @JvmStatic
    fun isDefaultDialer(context: Context):Boolean {
        // Below M the method returns false without querying anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A missing service throws NullPointerException rather than returning false.
            val telecomManager = context.getSystemService(StringDecoder.decode("")) ?: throw NullPointerException(StringDecoder.decode(""))
            // TextUtils.equals gives false when the default dialer package is null.
            return TextUtils.equals((telecomManager as TelecomManager).getDefaultDialerPackage(), context.packageName)
        }
        return false
    }

    /**
     * 通过反射取得包名并放入 Intent 启动，返回启动结果；低于 M 时直接返回 true
     */
    fun requestDefaultDialer(context: Context): Boolean {
        // Below M the method does nothing and returns true (see the last return).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val telecomManager = (context.getSystemService(
                StringDecoder.decode("")
            ) ?: throw NullPointerException(StringDecoder.decode(""))) as TelecomManager

            try {
                // The no-argument TelecomManager method is resolved by a decoded name through
                // reflection.
                val method = telecomManager.javaClass.getMethod(
                    StringDecoder.decode("")
                )

                // A null result throws NullPointerException, which none of the three catches below
                // handle, so it reaches the caller.
                val result = method.invoke(telecomManager)
                    ?: throw NullPointerException(StringDecoder.decode(""))

                // The reflected value goes in as a decoded extra on an intent with a decoded
                // action, and the result of startActivitySafely is returned.
                val intent = Intent(StringDecoder.decode(""))
                intent.putExtra(
                    StringDecoder.decode(""),
                    result as String
                )
                return startActivitySafely(context, intent)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
            // Reflection failures are logged and reported as false.
            return false
        }

        return true
    }

    /**
     * 缓存系统默认铃声
     * 防止自己设置后，修改了默认铃声
     */
    fun cacheDefaultRingtone(context: Context) {
        // Runs only while nothing is stored, so the ringtone from before the app's first change is
        // kept across later changes.
        if (TextUtils.isEmpty(MmkvStore3.mmkv.decodeString(RINGTONE_KEY, "") ?: "")) {
            val uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
            var ringtonePath: String? = null
            if (uri != null) {
                try {
                    // The scheme is compared case-insensitively with two decoded values: the first
                    // resolves the path by querying a decoded column, the second takes uri.path
                    // directly, and any other scheme leaves the path null.
                    if (StringDecoder.decode("").equals(uri.scheme, ignoreCase = true)) {
                        val projection: Array<String> = arrayOf(StringDecoder.decode(""))
                        val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)
                        if (cursor != null && cursor.moveToNext()) {
                            val columnIndex: Int = cursor.getColumnIndex(StringDecoder.decode(""))
                            ringtonePath = cursor.getString(columnIndex)
                        }
                    } else if (StringDecoder.decode("").equals(uri.scheme, ignoreCase = true)) {
                        ringtonePath = uri.path
                    }
                } catch (e: Exception) {
                }
            }
            // A null or empty path, whether from an exception, an unknown scheme or no cursor row,
            // stores nothing, so the next call tries again.
            if (ringtonePath != null && ringtonePath.isNotEmpty()) {
                MmkvStore3.putBoolean(RINGTONE_KEY, ringtonePath)
            }
        }
    }
    // 根据设置的主题 恢复铃声  并且根据联系人列表和联系人设置的主题 设置每个联系人的铃声
     suspend fun restoreToThemeRingtone(context: Context,inSuccess: () -> Unit) {
         // DAO reads and provider writes run on IO, and their Boolean results are ignored.
         withContext(Dispatchers.IO) {
             val settingTheme = ThemeDao.getCurrentSettingTheme()
             // With no current theme, or one without a ringtone, the default ringtone is left
             // unchanged.
             settingTheme?.let {
                 if (!TextUtils.isEmpty(it.ringtone)) {
                     setRingtoneFromFile(context, it.ringtone)
                 }
             }
             getContactInfoList(context).forEach {
                 // State 1 is set only for contacts whose number has a theme title, so unthemed
                 // contacts are skipped.
                 if (it.state == 1) {
                     if (!TextUtils.isEmpty(it.ringtone)) {
                         setContactRingtone(context, it.ringtone, it.contactId)
                     }
                 }
             }
         }
        // The callback runs on Main once the IO block finishes, whether or not the individual
        // ringtone writes succeeded.
        withContext(Dispatchers.Main) {
            inSuccess()
        }
    }
    /**
     * 获取联系人列表
     */
    fun getContactInfoList(context: Context): List<ContactInfo> {
        val contactList = ArrayList<ContactInfo>()
        // The theme list is loaded once, and every phone row is matched against it.
        val list = ThemeDao.getContactThemeList()
        val projection = arrayOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        // Without the decoded permission the list comes back empty.
        if (ContextCompat.checkSelfPermission(
                context,
                StringDecoder.decode("")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val cursor = context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                null,
                null, null
            )
            while (cursor != null && cursor.moveToNext()) {
                // Only rows whose decoded column equals a decoded value are kept.
                if (TextUtils.equals(
                        cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))),
                        StringDecoder.decode("")
                    )
                ) {
                    val contactId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")))
                    val phoneNumber = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")))
                    val displayName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")))
                    // Rows missing an id, number or name are skipped.
                    if (TextUtils.isEmpty(contactId) || TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(
                            displayName
                        )
                    ) {
                        continue
                    }
                    // The key uses the same space-free form as theme matching. A contact with
                    // several numbers yields one ContactInfo per phone row, all sharing contactId.
                    val key = phoneNumber.replace(" ", "")
                    val title = getThemeTitle(phoneNumber, list)
                    // State is 1 exactly when getThemeTitle returns a non-empty title, so a
                    // matching theme whose title is "" still gives state 0.
                    val state = if (getThemeTitle(
                            phoneNumber,
                            list
                        ).isEmpty()
                    ) 0 else 1
                    // The index letter comes from StringHelper applied to the upper-cased display
                    // name.
                    val word = StringHelper.firstLetterIfAlpha(StringHelper.toUpperCaseAll(displayName))
                    var ringtone = ""
                    // The ringtone comes from the first theme entry with the same space-free
                    // number, and stays "" if there is none.
                    for (localContactTheme in list) {
                        if (TextUtils.equals(
                                localContactTheme.phoneNumber,
                                phoneNumber.replace(" ", "")
                            )
                        ) {
                            ringtone = localContactTheme.ringtone
                            break
                        }
                    }
                    contactList.add(ContactInfo(contactId, displayName, key, title, state, false, word, ringtone))
                }
            }
            cursor?.close()
        }
        return contactList
    }
    fun getThemeTitle(phoneNumber: String, list: List<ThemeData>): String {
        // Only the argument has its spaces removed; theme phone numbers are compared as stored.
        // Returns "" when nothing matches.
        for (localContactTheme in list) {
            if (TextUtils.equals(
                    localContactTheme.phoneNumber,
                    phoneNumber.replace(" ", "")
                )
            ) {
                return localContactTheme.title
            }
        }
        return ""
    }
    /**
     * 通过源文件设置默认响铃
     * @param sourcePath
     */
    fun setRingtoneFromFile(context: Context, sourcePath: String?):Boolean {
        // An empty path returns false before the default ringtone is cached.
        if (TextUtils.isEmpty(sourcePath)) {
            return false
        }
        //保存默认铃声
        cacheDefaultRingtone(context)
        val targetFile = File(sourcePath)
        val targetFileName = targetFile.name
        //查询数据库中是否存在相同铃声
        val where = StringDecoder.decode("")
        val args = arrayOf(targetFileName)
        // Looks up existing audio rows with a decoded where clause whose argument is the bare file
        // name.
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            null,
            where,
            args,
            null
        )
        StringDecoder.decode("") + cursor?.count
        var uri: Uri? = null
        var uriExchange = false
        // A row counts as the same file only if its stored size equals targetFile.length(). Two
        // rows with the same name and sizes 1000 and 2048, checked against a 2048-byte file,
        // select the second.
        if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
            do {
                // Despite its name, currentMaxId is a column index, and its value is the row id
                // used to build the content URI.
                val currentMaxId = cursor.getColumnIndex(StringDecoder.decode(""))
                val size = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")))
                if (size == targetFile.length()) {
                    uriExchange = true
                    uri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        cursor.getString(currentMaxId).toLong()
                    )
                }
            } while (!uriExchange && cursor.moveToNext())
        }
        cursor?.close()

        // 如果不存在 添加到音频库里
        if (!uriExchange) {
            // From Q on, a relative path under the Music directory and the package folder is used;
            // older versions get an absolute path built from external storage, the package, a
            // decoded folder and the file name.
            val destination = (Environment.DIRECTORY_MUSIC.toString() +
                    File.separator + context.packageName
                    + "/")
            val pathName = "" + Environment.getExternalStorageDirectory()
                .toString() + File.separator + context.packageName + File.separator + StringDecoder.decode(
                "") + File.separator + targetFileName
            // The whole source file is read into memory and written to the new row. If the insert
            // succeeds but the write fails, uri still points at the inserted row.
            try {
                //创建插入文件数据内容
                val cv = ContentValues()
                //设置文件名称
                cv.put(StringDecoder.decode(""), targetFileName)
                //设置文件路径
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //android10以上使用相对路径
                    cv.put(StringDecoder.decode(""), destination)
                } else {
                    //老版使用完整路径
                    cv.put(StringDecoder.decode(""), pathName)
                }
                cv.put(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                uri = context.contentResolver.insert(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    cv
                )
                uri?.let { insertUri ->
                    context.contentResolver.openOutputStream(insertUri).use { output ->
                        output?.write(targetFile.readBytes())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        StringDecoder.decode("") + uri
        var flag = true
        // Only a non-null URI is applied; the chosen file name is then saved through MmkvStore2.
        if (uri != null) {
            try {
                //使用RingtoneManager设置默认铃声
                RingtoneManager.setActualDefaultRingtoneUri(
                    context,
                    RingtoneManager.TYPE_RINGTONE,
                    uri
                )
            } catch (e: Exception) {
                // If setting the default fails, false is stored under a decoded preference key and
                // the method returns early, skipping the extra settings write and the file-name
                // save.
                PreferenceCache.getInstance(context).putBoolean(StringDecoder.decode(""), false)
                flag = false
                return flag
            }
            var currentVersion = ""
            // On the ROMs checked through RomUtils, the URI is also written under a ROM-specific
            // decoded settings key.
            if (RomUtils.isOppo() || RomUtils.isVivo()) {
                currentVersion = StringDecoder.decode("")
            } else if (RomUtils.isHuawei()) {
                currentVersion = StringDecoder.decode("")
            }
            if (!TextUtils.isEmpty(currentVersion)) {
                // Failures here are only logged and do not change the returned flag.
                try {
                    Settings.System.putString(
                        context.contentResolver,
                        currentVersion,
                        uri.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //保存当前铃声文件名
            MmkvStore2.mmkv.encode(StringDecoder.decode(""), targetFileName)
        } else {
            // No URI found or inserted means the ringtone was not set.
            flag = false
        }
        return flag
    }
    /**
     * 通过source给特定联系人设置响铃
     * @param sourcePath
     * @param contactId 联系人id
     */
    fun setContactRingtone(context: Context,sourcePath: String?, contactId: String) :Boolean{
        if (TextUtils.isEmpty(sourcePath)) {
            return false
        }
        //保存默认铃声
        cacheDefaultRingtone(context)
        val file = File(sourcePath)
        // The same values serve both the update of an existing row and the insert of a new one.
        val values = ContentValues()
        //设置路径
        values.put(StringDecoder.decode(""), file.absolutePath)
        //设置文件名称
        values.put(StringDecoder.decode(""), file.name)
        values.put(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        values.put(StringDecoder.decode(""), true)
        values.put(StringDecoder.decode(""), false)
        values.put(StringDecoder.decode(""), false)
        values.put(StringDecoder.decode(""), false)
        //判断是否在音频库插入过 避免重复插入音频库
        val newUri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
        val where = StringDecoder.decode("")
        // Existing audio rows are matched by absolute path, so the same file is never inserted
        // twice.
        val args = arrayOf(file.absolutePath)
        val cursor = context.contentResolver.query(newUri!!, null, where, args, null)
        val rUri: Uri?
        if (cursor != null && cursor.moveToFirst()) {
            // An existing row is updated in place, and its id gives the URI used for the contact.
            val id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")))
            cursor.close()
            context.contentResolver.update(newUri, values, where, args)
            rUri = ContentUris.withAppendedId(newUri, id)
        } else {
            // Otherwise the file is inserted, and rUri may be null if that fails.
            rUri = context.contentResolver.insert(newUri, values)
        }
        //给用户变更铃声
        return rUri?.let {
            // The contact's decoded ringtone column is set through a decoded selection on
            // contactId. The result is true only if at least one contact row changed; a null rUri
            // gives false through == true.
            val contactValues = ContentValues()
            contactValues.put(StringDecoder.decode(""), rUri.toString())
            val arr = arrayOf(contactId)
            context.contentResolver.update(
                ContactsContract.Contacts.CONTENT_URI,
                contactValues,
                StringDecoder.decode(""),
                arr
            ) > 0
        } == true
    }
}
