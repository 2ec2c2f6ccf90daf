/*
 * Loads theme lists and applies one chosen theme as a call video, ringtone, wallpaper, WeChat
 * video or album copy. Lists come from a shared in-memory cache, the local ThemeDao store or an
 * encrypted server request, and are published through getThemeLiveData. Every apply path reads the
 * lateinit themeData, so a theme must be set first; each path checks hasData and returns early
 * without it. Downloads run on Dispatchers.IO through the repo flows, and their results are
 * written back to ThemeDao, so only the newest record keeps the current-theme flag. The alias
 * properties further down read and write the same backing fields as the originals.
 */
package com.eltaria.callmodule.vm

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.live.Live
import com.telravik.tool.network.response.IResponse
import com.eltaria.callmodule.data.local.dao.ThemeDao
import com.eltaria.callmodule.data.model.ContactInfo
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeData_
import com.eltaria.callmodule.data.model.ThemeList
import com.eltaria.callmodule.data.repository.CallShowRepository
import com.eltaria.callmodule.util.SystemUtil
import com.xiang.yun.encode.EncodeUtils
import io.objectbox.query.QueryBuilder
import java.io.File
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ApplicationHolder
import unnamed.CommonUtils
import unnamed.ConfigStore
import unnamed.MediaSplitter
import unnamed.MmkvStore3
import unnamed.PermissionBuilder as PermissionRequester2
import unnamed.PermissionResultAdapter
import unnamed.ServerConfig
import unnamed.StorageUtil
import unnamed.StringDecoder
import unnamed.ThemeListResponse
import unnamed.ThemeUtils

class ThemeShowViewModel : ViewModel() {
    private val repo = CallShowRepository()
    val getThemeLiveData by lazy { MutableLiveData<List<ThemeData>>() }
    val setThemeLiveData by lazy { MutableLiveData<Boolean>() }

    private val setWechatShowLiveData by lazy { MutableLiveData<Boolean>() }
    val setWallpaperLiveData by lazy { MutableLiveData<Boolean>() }
    val setRingLiveData by lazy { MutableLiveData<Boolean>() }
    val downloadLiveData by lazy { MutableLiveData<Boolean>() }
    val firstSetThemeLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     * hasData checks this, and so does every download method.
     */
    lateinit var themeData: ThemeData
    var isSetTheme = false
    /**
     * getNextPageThemeList sets this to true before it sends its request and sets it back to false
     * in the failure callback. While it is true, further next-page calls return without doing
     * anything.
     */
    var isLoadingMore = false
    val showLoading = Live<Boolean>() // 是否显示加载中对话框
    var typeId = ""
    var index = 1
    var isFirstLoad = true
    /**
     * Page number sent with list requests. getNextPageThemeList increments it before sending, so
     * the first next-page request after a fresh start asks for page 2.
     */
    var pageIndex = 1L
    /**
     * Cleared when a response holds an empty list, or for the typeId that ends getThemeList early.
     * getNextPageThemeList does nothing while it is false.
     */
    var hasNext = true

    /**
     * When it holds contacts, downVideo and downloadVideoInAlbum use the contact-specific video
     * and cover paths. downVideo then also writes one theme record per contact instead of saving
     * the current theme.
     */
    var phoneList: ArrayList<ContactInfo> = ArrayList()
    var themeList: ArrayList<ThemeData> = ArrayList()

    /**
     * Sent with every list request. refreshVideoData overwrites it with
     * CommonPageListViewModel.lastPage or 12 before reloading.
     */
    var listType = 1
    /**
     * Sent by get3LikeInfo and getNextPageThemeList unless classType matches their special value,
     * in which case 5 is sent instead.
     */
    var defaultType = 1
    var classType = ""

    var beforeClassType = ""

    // 为 true 时同时设置来电铃声
    var isShowRingDialog = true

    /**
     * Set to true in downVideo just before the theme is handed to VideoRingtoneHelper. The
     * ringtoneSet alias exposes it.
     */
    var isToSys = false

    /**
     * Assigned only by downRing, and only after the audio track was split out successfully.
     */
    var ringPath = ""

    // 详情页（ThemeShowFragment）使用的名称
    val themeLiveData get() = getThemeLiveData
    /**
     * Each alias has no storage of its own. It forwards to the field on the right, so writing
     * categoryId changes typeId and the reverse.
     */
    var categoryId: String get() = typeId; set(v) { typeId = v }
    var page: Int get() = index; set(v) { index = v }
    var tabType: String get() = classType; set(v) { classType = v }
    val selectedContacts get() = phoneList
    var loadingNextPage: Boolean get() = isLoadingMore; set(v) { isLoadingMore = v }
    var applyRingtone: Boolean get() = isShowRingDialog; set(v) { isShowRingDialog = v }
    var ringtoneSet: Boolean get() = isToSys; set(v) { isToSys = v }
    var isBusy = false // 从首页tab进入
    var lastQueryKey = "" // 分类名称，埋点用
    var lastFilter = ""
    var wallpaperSoundOn = false

    /**
     * Throws the same way as reading themeData directly when no theme has been set.
     */
    fun requireTheme(): ThemeData = themeData
    fun hasTheme(): Boolean = hasData()
    fun setCurrentTheme(theme: ThemeData) { themeData = theme }
    fun refreshByTabType() = refreshVideoData()
    fun showLoadingFor(classType: String) = showLoading(classType)
    fun onRingtoneChanged() = saveCurrentTheme()
    /**
     * Arguments are passed in order: watchTime becomes firstId, duration becomes secondId and id
     * becomes value.
     */
    fun reportEvent(watchTime: Long, duration: Long, id: String, title: String) = uploadThemeInfo(watchTime, duration, id, title)

    // 同步本地收藏状态
    suspend fun setLikes(position: Int) {
        // An out-of-range position returns with nothing changed.
        val theme = themeList.getOrNull(position) ?: return
        // Updates the list element in place without posting to any LiveData, so observers see the
        // change only when they read the list again.
        theme.isLike = ThemeDao.getLikeThemeList().any { it.id == theme.id }
    }

    fun hasData(): Boolean {
        return this::themeData.isInitialized
    }

    /**
     * Chooses the loader from classType. The first two values share one branch that reuses
     * CommonPageListViewModel.lastPage, and a classType that matches no branch loads nothing.
     */
    fun refreshVideoData() {
        when (classType) {
            StringDecoder.decode(""), StringDecoder.decode("") -> {
                listType = CommonPageListViewModel.lastPage
                get3LikeInfo()
            }

            StringDecoder.decode("") -> {
                listType = 12
                get3LikeInfo()
            }

            StringDecoder.decode("") -> {
                getThemeList(false)
            }
        }
    }

    fun showLoading(classType: String) {
        if (classType == StringDecoder.decode("") || classType == StringDecoder.decode("")) {
            // For any other classType the dialog flag is left as it is; it is never set to false
            // here.
            showLoading.value = true
        }
    }

    /**
     * When the shared CommonPageListViewModel cache is non-empty and refresh is false, posts the
     * cache and sets hasNext without a request. Otherwise it sends page pageIndex with a size of
     * 18, and ThemeListResponse handles the reply.
     */
    fun get3LikeInfo(refresh: Boolean = false) {
        val cacheList = CommonPageListViewModel.themeDataList
        if (cacheList.isNotEmpty() && !refresh) {
            hasNext = true
            getThemeLiveData.postValue(cacheList)
        } else {
            val request = CommonUtils.createRequest(CommonUtils.buildUrl(ServerConfig.ringApiUrl))
            // toIntOrNull turns a non-numeric typeId into null, for example "12" becomes 12 and ""
            // becomes null.
            request.put(StringDecoder.decode(""), typeId.toIntOrNull())
            request.put(StringDecoder.decode(""), false)
            request.put(StringDecoder.decode(""), pageIndex)
            request.put(StringDecoder.decode(""), 18)
            request.put(StringDecoder.decode(""), listType)
            request.put(
                StringDecoder.decode(""),
                if (classType == StringDecoder.decode("")) 5 else defaultType
            )
            request.execute(ThemeListResponse(this))
        }
    }

    /**
     * Sends the request without waiting for it. Both callbacks are empty, so the caller never
     * learns whether the upload succeeded.
     */
    fun uploadThemeInfo(firstId: Long, secondId: Long, value: String, extra: String) {
        val request = CommonUtils.createRequest(CommonUtils.buildUrl(StringDecoder.decode("")))
        request.put(StringDecoder.decode(""), StringDecoder.decode(""))
        request.put(StringDecoder.decode(""), firstId)
        request.put(StringDecoder.decode(""), secondId)
        request.put(StringDecoder.decode(""), value)
        request.execute(object : IResponse<Any> {
            override fun onFailure(code: String?, msg: String?) {
            }

            override fun onSuccess(t: Any?) {
            }
        })
    }

    fun removeSettingThemeData(themeData: ThemeData) {
        // Runs off the main thread because the repository call goes to storage.
        viewModelScope.launch(Dispatchers.IO) {
            repo.removeSettingThemeData(themeData)
        }
    }

    /**
     * Checks its sources in order: the ThemeListViewModel cache, then the local store, then the
     * network. The first source that has data is posted and the method stops there.
     */
    fun getThemeList(refresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The shared cache is used only for typeIds outside these three, and unlike the local
            // store it is used even when refresh is true.
            if (typeId != ThemeUtils.themeTypeId
                && typeId != StringDecoder.decode("")
                && typeId != StringDecoder.decode("")
            ) {
                val cacheList = ThemeListViewModel.themeList
                if (!cacheList.isNullOrEmpty()) {
                    getThemeLiveData.postValue(cacheList)
                    return@launch
                }
            }
            val localList: List<ThemeData>
            if (typeId == StringDecoder.decode("")) {
                localList = ThemeDao.getLikeThemeList()
            } else {
                // This typeId has no local or remote list: paging is marked finished and nothing
                // is posted.
                if (typeId == StringDecoder.decode("")) {
                    hasNext = false
                    return@launch
                }
                // Reads only page 1 of the stored class themes, whatever pageIndex is.
                localList = ThemeDao.getClassThemeByPage(typeId, 1L)
            }

            // refresh = true skips local rows and forces a network reload of the current
            // pageIndex.
            if (localList.isNotEmpty() && !refresh) {
                hasNext = true
                getThemeLiveData.postValue(localList)
                return@launch
            }
            val request = CommonUtils.createRequest(CommonUtils.buildUrl(ServerConfig.ringApiUrl))
            request.put(StringDecoder.decode(""), typeId.toIntOrNull())
            request.put(StringDecoder.decode(""), false)
            request.put(StringDecoder.decode(""), pageIndex)
            request.put(StringDecoder.decode(""), 18)
            request.put(StringDecoder.decode(""), listType)
            request.execute(object : IResponse<Any> {
                override fun onSuccess(t: Any?) {
                    // The body is decrypted first and then URL-decoded before it is parsed as
                    // ThemeList. A null parse result leaves hasNext and the LiveData untouched.
                    val decryptData = EncodeUtils.decryptByPublic(t.toString())
                    val itemInfo = JSON.parseObject(
                        URLDecoder.decode(decryptData, StringDecoder.decode("")),
                        ThemeList::class.java
                    )
                    if (itemInfo != null) {
                        val list = itemInfo.list
                        if (list.isNullOrEmpty()) {
                            hasNext = false
                        } else {
                            getThemeLiveData.postValue(list)
                            // Rows are stored under ThemeListViewModel.requestPage, not under
                            // pageIndex.
                            ThemeDao.putClassTheme(list, typeId, ThemeListViewModel.requestPage.toLong())
                        }
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                }
            })
        }
    }

    fun getNextPageThemeList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both guards run before the flag is set, so a call made while a load is pending, or
            // after the last page, does nothing.
            if (isLoadingMore)
                return@launch
            if (!hasNext)
                return@launch
            isLoadingMore = true
            val request = CommonUtils.createRequest(CommonUtils.buildUrl(ServerConfig.ringApiUrl))
            request.put(StringDecoder.decode(""), typeId.toIntOrNull())
            request.put(StringDecoder.decode(""), false)
            // The increment stays in place when the request fails. A retry then asks for the
            // following page.
            request.put(StringDecoder.decode(""), ++pageIndex)
            request.put(StringDecoder.decode(""), 18)
            request.put(StringDecoder.decode(""), listType)
            request.put(
                StringDecoder.decode(""),
                if (classType == StringDecoder.decode("")) 5 else defaultType
            )
            request.execute(object : IResponse<Any> {
                override fun onFailure(code: String?, msg: String?) {
                    isLoadingMore = false
                }

                override fun onSuccess(t: Any?) {
                    val decryptData = EncodeUtils.decryptByPublic(t.toString())
                    val itemInfo = JSON.parseObject(
                        URLDecoder.decode(decryptData, StringDecoder.decode("")),
                        ThemeList::class.java
                    )
                    if (itemInfo != null) {
                        // An empty or missing list ends paging. Only non-empty pages are posted,
                        // and they are posted as the new page alone, not merged with earlier ones.
                        hasNext = !itemInfo.list.isNullOrEmpty()
                        if (hasNext) {
                            getThemeLiveData.postValue(itemInfo.list)
                        }
                    }
                }
            })
        }
    }

    /**
     * Downloads the theme video to its standard path, then splits its audio into a ringtone file.
     * It posts false when a download emission is null or the split fails.
     */
    fun downRing() {
        viewModelScope.launch(Dispatchers.IO) {
            if (!hasData()) {
                return@launch
            }
            repo.downThemeVideo(
                themeData.videoUrl,
                ThemeUtils.getThemeVideoPath(themeData.id)
            ).collect {
                if (it != null) {
                    // The file name is built from the package name and the title: package "a.b"
                    // with title "Rain" gives getRingtonePath("a.b-Rain").
                    val outPath = ThemeUtils.getRingtonePath(
                        CommonUtils.context.packageName + "-" + themeData.title
                    )
                    StorageUtil.checkFileCreate(outPath)
                    // The empty third argument is where downVideo passes a cover path.
                    val result = MediaSplitter.splitTracks(
                        ThemeUtils.getThemeVideoPath(themeData.id),
                        outPath,
                        ""
                    )
                    if (result) {
                        ringPath = outPath
                        setRingLiveData.postValue(true)
                    } else {
                        setRingLiveData.postValue(false)
                    }
                } else {
                    setRingLiveData.postValue(false)
                }
            }
        }
    }

    /**
     * Video themes are downloaded, split into a ringtone and a cover, then applied through the
     * system video ringtone or stored locally. Image themes are downloaded and stored as
     * per-contact copies or as the current theme. Each flow emission posts one result to
     * setThemeLiveData.
     */
    fun downVideo(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!hasData()) {
                return@launch
            }
            if (themeData.isVideo()) {
                repo.downThemeVideo(
                    themeData.videoUrl,
                    if (phoneList.isEmpty()) {
                        ThemeUtils.getThemeVideoPath(themeData.id)
                    } else {
                        ThemeUtils.getContactThemeVideoPath(themeData.id)
                    }
                ).collect {
                    if (it != null) {
                        val ringtonePath = ThemeUtils.getRingPath(themeData.id)
                        val coverPath = if (phoneList.isEmpty()) {
                            ThemeUtils.getCoverPath()
                        } else {
                            ThemeUtils.getContactCoverPath(themeData.id)
                        }
                        StorageUtil.checkFileCreate(ringtonePath)
                        StorageUtil.checkFileCreate(coverPath)
                        val splitResult = MediaSplitter.splitTracks(
                            if (phoneList.isEmpty()) {
                                ThemeUtils.getThemeVideoPath(themeData.id)
                            } else {
                                ThemeUtils.getContactThemeVideoPath(themeData.id)
                            },
                            ringtonePath,
                            coverPath
                        )
                        // 封面不在预期路径时，从封面目录中找到对应文件并改名
                        val coverFile = File(coverPath)
                        if (!coverFile.exists()) {
                            val coverDir = File(ThemeUtils.getCoverDir())
                            val files = coverDir.listFiles()
                            if (files != null && files.isNotEmpty()) {
                                for (child in coverDir.listFiles()!!) {
                                    // Matches any file in the cover directory whose absolute path
                                    // contains coverPath, and renames only the first match.
                                    if (child.absolutePath.contains(coverPath)) {
                                        child.renameTo(coverFile)
                                        break
                                    }
                                }
                            }
                        }
                        if (!splitResult) {
                            setThemeLiveData.postValue(false)
                        } else if (VideoRingtoneHelper.isSupport(context)) {
                            isToSys = true
                            VideoRingtoneHelper.setRingtone(context, it.absolutePath) { result ->
                                LogUtils.i(StringDecoder.decode("") + result)
                                if (result) {
                                    // Only a successful system ringtone clears isShowRingDialog.
                                    // saveCurrentTheme runs and the result is posted whether it
                                    // succeeded or not.
                                    isShowRingDialog = false
                                }
                                saveCurrentTheme()
                                setThemeLiveData.postValue(result)
                            }
                        } else {
                            if (phoneList.isNotEmpty()) {
                                for (info in phoneList) {
                                    val contactTheme = themeData.clone()
                                    // In ObjectBox an id of 0 makes put insert a new row, so each
                                    // contact gets its own record instead of overwriting the
                                    // source theme.
                                    contactTheme.entityId = 0L
                                    contactTheme.phoneNumber = info.phoneNum
                                    contactTheme.isVideoDownloadSuccess = true
                                    if (isShowRingDialog) {
                                        if (!SystemUtil.setContactRingtone(
                                                ApplicationHolder.application,
                                                ringtonePath,
                                                info.contactId
                                            )
                                        ) {
                                            ToastUtils.showLong(StringDecoder.decode(""))
                                        }
                                        // The ringtone path is stored on the record even when
                                        // setContactRingtone failed and the toast was shown.
                                        contactTheme.ringtone = ringtonePath
                                    }
                                    // Deletes every stored theme for this phone number
                                    // (case-insensitive) before the put, so each number keeps
                                    // exactly one record.
                                    ThemeDao.themeDataBox.query()
                                        .equal(
                                            ThemeData_.phoneNumber,
                                            contactTheme.phoneNumber,
                                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                                        )
                                        .build().remove()
                                    contactTheme.isTheme = true
                                    ThemeDao.put(contactTheme)
                                }
                            } else {
                                if (isShowRingDialog) {
                                    themeData.ringtone = ringtonePath
                                    // The ringtone path and the title are recorded only when the
                                    // ringtone is meant to be applied as well.
                                    MmkvStore3.putString(StringDecoder.decode(""), themeData.title)
                                }
                                saveCurrentTheme()
                            }
                            // Posts true even if some contact ringtones failed.
                            setThemeLiveData.postValue(true)
                        }
                    } else {
                        setThemeLiveData.postValue(false)
                    }
                }
            } else {
                repo.downThemeImage(
                    themeData.videoUrl,
                    ThemeUtils.getImagePath()
                ).collect {
                    if (it != null) {
                        if (phoneList.isNotEmpty()) {
                            for (bi in phoneList) {
                                val source = themeData
                                // 通过 Parcel 深拷贝主题数据
                                val parcel = Parcel.obtain()
                                // The finally block recycles the Parcel even if writing or reading
                                // throws.
                                val parcelable = try {
                                    parcel.writeParcelable(source, 0)
                                    parcel.setDataPosition(0)
                                    parcel.readParcelable<Parcelable>(source.javaClass.classLoader)
                                } finally {
                                    parcel.recycle()
                                }
                                // A copy that cannot be read back is skipped for this contact, and
                                // the loop moves on to the next one.
                                val copy = parcelable as ThemeData? ?: continue
                                copy.phoneNumber = bi.phoneNum
                                copy.isImageDownloadSuccess = true
                                // Same per-number replacement as in the video branch: the old row
                                // for this number is removed before the copy is saved.
                                ThemeDao.themeDataBox.query()
                                    .equal(
                                        ThemeData_.phoneNumber,
                                        copy.phoneNumber,
                                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                                    )
                                    .build().remove()
                                copy.isTheme = true
                                ThemeDao.put(copy)
                            }
                        } else {
                            saveCurrentTheme()
                        }
                        setThemeLiveData.postValue(true)
                    } else {
                        setThemeLiveData.postValue(false)
                    }
                }
            }
        }
    }

    fun downWallpaper() {
        viewModelScope.launch(Dispatchers.IO) {
            if (!hasData()) {
                return@launch
            }
            // Each emission posts true exactly when a file was produced. The path is keyed by the
            // theme title, not its id.
            repo.downThemeVideo(themeData.videoUrl, ThemeUtils.getWallpaperPath(themeData.title)).collect { file ->
                setWallpaperLiveData.postValue(file != null)
            }
        }
    }

    fun downWxVideo(activity: FragmentActivity, requestCode: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!hasData()) {
                return@launch
            }
            // Stored before the download so saveCurrentWXTheme can read it afterwards. If
            // shareVideo returns false, nothing is saved or posted and this stays set.
            ThemeUtils.settingWxTheme = themeData
            repo.downThemeVideo(themeData.videoUrl, ThemeUtils.getThemeVideoPath(themeData.id)).collect { file ->
                if (file != null) {
                    if (ConfigStore.get().wxShare().shareVideo(activity, requestCode, file.absolutePath)) {
                        saveCurrentWXTheme(true)
                    }
                } else {
                    saveCurrentWXTheme(false)
                }
            }
        }
    }

    /**
     * Reads themeData.videoUrl, so themeData must already be initialized. downWxVideo checks this
     * before it calls here.
     */
    fun saveCurrentWXTheme(boolean: Boolean) {
        if (boolean) {
            // Deletes every row flagged as the current WeChat theme, not just the flag, before the
            // new one is put.
            ThemeDao.themeDataBox.query().equal(ThemeData_.isCurrentWechatTheme, true)
                .build().remove()
            ThemeUtils.settingWxTheme?.also {
                it.isCurrentWechatTheme = true
                // Keeps the call-show flag when some stored current theme has the same videoUrl
                // (case-insensitive), so one record can carry both flags.
                it.isCurrentTheme =
                    ThemeDao.themeDataBox.query().equal(ThemeData_.isCurrentTheme, true)
                        .and()
                        .equal(
                            ThemeData_.videoUrl,
                            themeData.videoUrl,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                        .build().count() > 0L
                ThemeDao.put(it)
            }
        }
        // Always posts the result and clears settingWxTheme, whether the save happened or not.
        setWechatShowLiveData.postValue(boolean)
        ThemeUtils.settingWxTheme = null
    }

    /**
     * Marks themeData as the one current theme: old current rows are removed first, so the put
     * that follows is not deleted with them.
     */
    fun saveCurrentTheme() {
        if (!hasData()) {
            return
        }
        ThemeDao.themeDataBox.query().equal(ThemeData_.isCurrentTheme, true).build().remove()
        themeData.isCurrentTheme = true
        themeData.isTheme = true
        themeData.isVideoDownloadSuccess = true
        // Keeps the WeChat flag when a stored current WeChat theme shares this videoUrl.
        // saveCurrentWXTheme does the reverse check.
        themeData.isCurrentWechatTheme = ThemeDao.themeDataBox.query().equal(ThemeData_.isCurrentWechatTheme, true)
            .and()
            .equal(
                ThemeData_.videoUrl,
                themeData.videoUrl,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .build().count() > 0L
        ThemeDao.put(themeData)
    }

    /**
     * Builds the permission result callback first, then requests the permissions. Only a grant
     * starts the copy into the DCIM folder.
     */
    fun downloadVideoInAlbum(fragmentActivity: FragmentActivity) {
        val callback: (Boolean) -> Unit = { granted ->
            if (granted) {
                viewModelScope.launch(Dispatchers.IO) {
                    if (!hasData()) {
                        downloadLiveData.postValue(false)
                        ToastUtils.showShort(StringDecoder.decode(""))
                        return@launch
                    }
                    if (!themeData.isVideo()) {
                        // Image themes return here without posting, so downloadLiveData gets no
                        // value for them.
                        return@launch
                    }
                    repo.downThemeVideo(
                        themeData.videoUrl,
                        if (phoneList.isEmpty()) {
                            ThemeUtils.getThemeVideoPath(themeData.id)
                        } else {
                            ThemeUtils.getContactThemeVideoPath(themeData.id)
                        }
                    ).collect {
                        if (it != null) {
                            val file = File(
                                PathUtils.getExternalDcimPath(),
                                StringDecoder.decode("") + themeData.id + StringDecoder.decode("")
                            )
                            // An existing DCIM file counts as success and is not copied again.
                            if (file.exists()) {
                                downloadLiveData.postValue(true)
                            } else if (FileUtils.copy(it.absolutePath, file.absolutePath)) {
                                // After a successful copy, broadcasts an intent that carries the
                                // new file's URI before reporting success.
                                fragmentActivity.sendBroadcast(
                                    Intent(
                                        StringDecoder.decode(""),
                                        Uri.parse(StringDecoder.decode("") + file.absolutePath)
                                    )
                                )
                                downloadLiveData.postValue(true)
                            } else {
                                downloadLiveData.postValue(false)
                                ToastUtils.showShort(StringDecoder.decode(""))
                            }
                        } else {
                            downloadLiveData.postValue(false)
                            ToastUtils.showLong(StringDecoder.decode(""))
                        }
                    }
                }
            } else {
                downloadLiveData.postValue(false)
                ToastUtils.showLong(StringDecoder.decode(""))
            }
        }
        val permissions = HashSet(listOf(StringDecoder.decode(""), StringDecoder.decode("")))
        val ignoredPermissions = HashSet<String>()
        var needSplitRequest = false
        // The background-location handling runs only when that permission is in the set.
        if (permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            val sdkInt = Build.VERSION.SDK_INT
            val targetSdkVersion = fragmentActivity.applicationInfo.targetSdkVersion
            // Android 11 且 targetSdk 30 起，后台定位权限需单独拆分申请
            if (sdkInt >= 30 && targetSdkVersion >= 30) {
                permissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                needSplitRequest = true
            } else if (sdkInt < 29) {
                permissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                ignoredPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
            }
        }
        // PermissionRequester2 is an import alias for PermissionBuilder. needSplitRequest and
        // ignoredPermissions carry the background-location decision made above.
        val requester = PermissionRequester2(fragmentActivity, null, permissions, needSplitRequest, ignoredPermissions)
        requester.request(PermissionResultAdapter(callback))
    }
}
