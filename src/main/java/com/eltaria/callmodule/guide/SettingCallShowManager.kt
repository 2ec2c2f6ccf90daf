/*
 * Holds the chosen theme and runs the flow that makes it the current call show.
 * startSettingCallShow checks that a theme is set, and downVideo downloads its video on the IO
 * dispatcher. Each downloaded file then goes through applyDownloadedTheme, which splits audio from
 * video, sets a video ringtone where VideoRingtoneHelper supports it, and saves the theme as
 * current. The flow changes the shared flags ringtoneEnabled and pendingVideoRingtone, and
 * resetAffinityRecord restores them. theme must be assigned before the flow starts; the entry
 * points report false when it is not.
 */
package com.eltaria.callmodule.guide

import androidx.annotation.WorkerThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.eltaria.callmodule.data.local.dao.ThemeDao
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeData_
import com.eltaria.callmodule.data.repository.CallShowRepository
import com.eltaria.callmodule.guide.setting.NewUserSettingActivity
import io.objectbox.query.QueryBuilder
import java.io.File
import unnamed.AppDispatchers
import unnamed.ConfigStore
import unnamed.MediaSplitter
import unnamed.MmkvStore3
import unnamed.StringChecker
import unnamed.StringDecoder
import unnamed.ThemeStorage
import unnamed.launch

object SettingCallShowManager {
    val repository = CallShowRepository()
    /**
     * Decides whether the extracted audio becomes theme.ringtone when video ringtones are
     * unsupported. It is cleared when the video ringtone callback reports true and restored by
     * resetAffinityRecord.
     */
    var ringtoneEnabled = true
    /**
     * Only set, by startSettingCallShow; nothing in this object resets it.
     */
    var settingStarted = false
    /**
     * Set just before a video ringtone request is made and cleared by resetAffinityRecord.
     */
    var pendingVideoRingtone = false
    /**
     * Must be assigned before saveCurrentTheme or applyDownloadedTheme run, since reading it unset
     * throws. hasTheme, downVideo and startSettingCallShow check it first.
     */
    lateinit var theme: ThemeData

    fun saveCurrentTheme() {
        // Clears every stored current theme before the WeChat count below, so a removed record is
        // no longer counted. A previous current theme with the same videoUrl that was also the
        // WeChat theme therefore leaves isCurrentWechatTheme false.
        ThemeDao.themeDataBox.query().equal(ThemeData_.isCurrentTheme, true).build().remove()
        theme.isCurrentTheme = true
        theme.isTheme = true
        theme.isVideoDownloadSuccess = true //下载成功
        //查询同一视频是否已设为微信主题
        theme.isCurrentWechatTheme = ThemeDao.themeDataBox.query()
            .equal(ThemeData_.isCurrentWechatTheme, true).and()
            .equal(ThemeData_.videoUrl, theme.videoUrl, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().count() > 0
        ThemeDao.put(theme)
    }

    @WorkerThread
    fun applyDownloadedTheme(
        activity: FragmentActivity,
        file: File?,
        function: (success: Boolean) -> Unit
    ) {
        // A null emission leaves all theme state untouched and reports false.
        if (file == null) {
            function(false)
            return
        }
        // Audio goes to a path nested under the theme id, while the video path comes from
        // ThemeStorage.
        val outAudioPath = ThemeStorage.getNestedThemePath(theme.id)
        val outVideoPath = ThemeStorage.getThemeFilePath()
        StringChecker.check(outAudioPath)
        StringChecker.check(outVideoPath)
        //进行分离——》
        val separationSuccess =
            MediaSplitter.splitTracks(file.absolutePath, outAudioPath, outVideoPath)
        // 分离出的视频文件
        val outPutFile = File(outVideoPath)
        // If the split video is not at the expected path, a file in the theme directory whose
        // absolute path contains that path is renamed onto it. This runs whether or not the split
        // reported success.
        if (!outPutFile.exists()) {
            val parentFile = File(ThemeStorage.ensureThemeDir())
            if (!parentFile.listFiles().isNullOrEmpty()) {
                //说明有文件，进行抽检匹配
                for (child in parentFile.listFiles()!!) {
                    if (child.absolutePath.contains(outVideoPath)) {
                        //就是这个文件
                        child.renameTo(outPutFile)
                        break
                    }
                }
            }
        }
        // On success, devices without video ringtone support keep the extracted audio as the
        // ringtone when ringtoneEnabled holds, save the theme and report true at once. Otherwise
        // the whole downloaded file goes to VideoRingtoneHelper, and the result arrives through
        // its callback.
        if (separationSuccess) {
            //分离成功
            //视频铃声设置
            if (!VideoRingtoneHelper.isSupport(activity)) {
                //不支持数据
                if (ringtoneEnabled) {
                    theme.ringtone = outAudioPath
                    MmkvStore3.putString(
                        StringDecoder.decode(""), theme.title
                    )
                }
                //保存数据
                saveCurrentTheme()
                function(true)
                return
            }
            // All three are set before setRingtone is called, so they already hold while the
            // request is pending.
            NewUserSettingActivity.ringtoneCheckEnabled = true
            ConfigStore.instance.debugSettings?.setDebugEnabled(false)
            pendingVideoRingtone = true
            //进行设置视频铃声
            VideoRingtoneHelper.setRingtone(
                activity,
                file.absolutePath
            ) { errorNumber ->
                //视频铃声设置回调
                if (errorNumber) {
                    // The callback's value is forwarded as the result. When it is true,
                    // ringtoneEnabled is cleared; the theme is saved in either case.
                    ringtoneEnabled = false
                }
                saveCurrentTheme()
                function(errorNumber)
            }
        } else {
            //分离失败
            function(false)
        }
    }

    fun downVideo(
        activity: FragmentActivity,
        callback: (success: Boolean) -> Unit
    ) {
        activity.lifecycleScope.launch(AppDispatchers.IO) {
            // Checked again here because downVideo can be called directly, not only through
            // startSettingCallShow.
            if (!::theme.isInitialized) {
                callback(false)
                return@launch
            }
            // A theme that is not a video ends the coroutine without invoking callback.
            if (!theme.isVideo()) {
                return@launch
            }
            //尝试下载视频
            val videoUrl = theme.videoUrl
            val outputPath = ThemeStorage.getNestedThemeDirPath(
                theme.id
            )
            // Each emitted file is applied through DownVideoCollector inside this IO coroutine,
            // which meets applyDownloadedTheme's worker thread requirement.
            repository.downThemeVideo(videoUrl, outputPath)
                .collect(DownVideoCollector(activity, callback))
        }
    }

    /** Starts setting the chosen theme as the call show: download, split and save it, then reports the result. */
    fun startSettingCallShow(activity: FragmentActivity, callback: (success: Boolean) -> Unit) {
        settingStarted = true
        SettingCallShowStartCallback(activity, callback).invoke(::theme.isInitialized)
    }

    /** Forgets the video ringtone setting in progress, once the system reports it set. */
    fun resetAffinityRecord() {
        pendingVideoRingtone = false
        ringtoneEnabled = true
    }

    fun hasTheme() = ::theme.isInitialized
}
