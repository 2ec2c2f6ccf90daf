/*
 * Downloads the media for one selected theme and stores a separate copy of that theme for each
 * chosen contact in the ObjectBox theme box. It then reports the outcome through setThemeLiveData.
 * Callers must assign themeData and fill contacts before calling downVideo, which branches on
 * isVideo(). Image themes are saved as soon as the download emits. Video themes are first split
 * into an audio track and a video track, and the audio can become the contact's ringtone. The
 * records written for each phone number replace any earlier record stored for that number.
 */
package com.eltaria.callmodule.vm

import android.os.Parcel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.callmodule.data.local.dao.ThemeDao
import com.eltaria.callmodule.data.model.ContactInfo
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeData_
import com.eltaria.callmodule.data.repository.CallShowRepository
import com.eltaria.callmodule.util.SystemUtil
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppContext
import unnamed.ApplicationHolder
import unnamed.MediaSplitter
import unnamed.StringChecker
import unnamed.StringDecoder
import unnamed.ThemeStorage
import java.io.File

class ContactSeletViewModel : ViewModel() {
    private val repository = CallShowRepository()

    //固定不会变的参数
    lateinit var themeData: ThemeData

    //    联系人数据
    private val getContactData by lazy {
        mutableListOf<ContactInfo>()
    }
    /**
     * These are the contacts that each receive a copy of themeData. If the list is empty, no
     * records are written, yet true is still posted.
     */
    var contacts = ArrayList<ContactInfo>()

    //    是否设置为铃声
    var ringtoneEnabled = true

    /**
     * This is a Lazy object, not a delegate, so callers reach the LiveData through its value
     * property.
     */
    val contactDataLazy = lazy {
        MutableLiveData<Unit>()
    }

    /**
     * The value is posted, not set, because every write comes from the IO coroutine. It is false
     * when a download emits null or the track split fails, and true once every contact has been
     * processed.
     */
    val setThemeLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * This handles both image and video themes despite its name. It throws if themeData was never
     * assigned.
     */
    fun downVideo() {
        viewModelScope.launch(Dispatchers.IO) {
            if (!themeData.isVideo()) {
                val targetFile = ThemeStorage.getCacheFileByName(themeData.id)
                // Each emission of the flow is handled on its own, and a non-null value counts as
                // a successful download.
                repository.downThemeImage(themeData.videoUrl, targetFile)
                    .collect {
                        if (it != null) {
                            contacts.forEach { conInfo ->
                                // 通过 Parcel 复制一份主题数据
                                val parcel = Parcel.obtain()
                                // The Parcel round trip gives each contact its own ThemeData
                                // instance, so setting phoneNumber here never changes the shared
                                // themeData. The finally block recycles the parcel even if reading
                                // throws.
                                val themeDataClone = try {
                                    parcel.writeParcelable(themeData, 0)
                                    parcel.setDataPosition(0)
                                    parcel.readParcelable<ThemeData>(themeData.javaClass.classLoader)
                                } finally {
                                    parcel.recycle()
                                }
                                // A clone that cannot be read skips only that contact. The loop
                                // continues with the others.
                                if (themeDataClone == null) return@forEach
                                themeDataClone.phoneNumber = conInfo.phoneNum
                                themeDataClone.isImageDownloadSuccess = true
                                //                        先删除该号码已有的主题数据
                                ThemeDao.themeDataBox.query()
                                    .equal(
                                        ThemeData_.phoneNumber,
                                        themeDataClone.phoneNumber,
                                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                                    ).build().remove()
                                themeDataClone.isTheme = true
                                // Because of the earlier delete, each phone number keeps at most
                                // one record. For contacts with numbers A and B, two records are
                                // stored.
                                ThemeDao.put(themeDataClone)
                            }
                            // This is posted once after the loop, even when every clone was
                            // skipped.
                            setThemeLiveData.postValue(true)
                        } else {
                            setThemeLiveData.postValue(false)
                        }
                    }
            } else {
                val targetFile =
                    ThemeStorage.buildThemeFilePath(themeData.id)
                repository.downThemeVideo(themeData.videoUrl, targetFile)
                    .collect {
                        if (it != null) {
                            // The audio output is named after the package and the theme title. For
                            // a title of Rain, the cache name is the package name followed by
                            // "-Rain".
                            val outAudioPath =
                                ThemeStorage.buildCacheFilePath(
                                    AppContext.context.packageName + "-" + themeData.title
                                )
                            val outVideoPath = ThemeStorage.getThemeFileByName(themeData.id)
                            StringChecker.check(outAudioPath)
                            StringChecker.check(outVideoPath)

//                    这里分离出音频和视频
                            val spiltSucceeded =
                                MediaSplitter.splitTracks(
                                    ThemeStorage.buildThemeFilePath(themeData.id),
                                    outAudioPath,
                                    outVideoPath
                                )
                            // If the split did not leave a file at outVideoPath, the theme
                            // directory is searched. The first file whose absolute path contains
                            // outVideoPath is renamed to that location.
                            val lastVideo = File(outVideoPath)
                            if (!lastVideo.exists()) {
//                            这里直接移动到最后的地址
                                val defaultFolderVideoFile = File(ThemeStorage.ensureThemeDir())
                                val listFiles = defaultFolderVideoFile.listFiles()
                                if (!listFiles.isNullOrEmpty()) {
                                    for (file in defaultFolderVideoFile.listFiles()!!) {
                                        if (file.absolutePath.contains(outVideoPath)) {
                                            file.renameTo(lastVideo)
                                            break
                                        }
                                    }
                                }
                            }
                            // A failed split posts false and writes no records, even if the
                            // fallback rename above found a file.
                            if (!spiltSucceeded) {
                                setThemeLiveData.postValue(false)
                            } else {
                                contacts.forEach { conInfo ->
                                    // 通过 Parcel 复制一份主题数据
                                    val parcel = Parcel.obtain()
                                    val themeDataClone = try {
                                        parcel.writeParcelable(themeData, 0)
                                        parcel.setDataPosition(0)
                                        parcel.readParcelable<ThemeData>(themeData.javaClass.classLoader)
                                    } finally {
                                        parcel.recycle()
                                    }
                                    if (themeDataClone == null) return@forEach
                                    themeDataClone.phoneNumber = conInfo.phoneNum
                                    themeDataClone.isVideoDownloadSuccess = true
                                    //                        铃声也写入数据库
                                    if (ringtoneEnabled) {
                                        // When setting the ringtone fails, only a toast is shown.
                                        // The clone still records the audio path as its ringtone
                                        // and is saved.
                                        if (!SystemUtil.setContactRingtone(
                                                ApplicationHolder.application,
                                                outAudioPath,
                                                conInfo.contactId
                                            )
                                        ) {
                                            ToastUtils.showLong(StringDecoder.decode(""))
                                        }
                                        themeDataClone.ringtone = outAudioPath
                                    }
                                    //                        先删除该号码已有的主题数据
                                    ThemeDao.themeDataBox.query()
                                        .equal(
                                            ThemeData_.phoneNumber,
                                            themeDataClone.phoneNumber,
                                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                                        ).build().remove()
                                    themeDataClone.isTheme = true
                                    ThemeDao.put(themeDataClone)
                                }
                                // As in the image branch, success is posted once after all
                                // contacts, whatever number of clones were stored.
                                setThemeLiveData.postValue(true)
                            }
                        } else {
                            setThemeLiveData.postValue(false)
                        }
                    }
            }
        }
    }

    /**
     * The repository call runs on the IO dispatcher, and its result is not reported back through
     * any LiveData.
     */
    fun removeSettingThemeData(themeData: ThemeData) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.removeSettingThemeData(themeData)
        }
    }
}
