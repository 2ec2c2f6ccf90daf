/*
 * Callback that receives the outcome of an earlier step and then applies the local video at path
 * as the call-show theme. On false it posts false and shows a toast. On true it stores a new local
 * ThemeData in SettingCallShowManager.theme, then has applyDownloadedTheme use the file on an IO
 * coroutine in the view model's scope. When that succeeds it sets the ringtone if enabled, posts
 * true and shows a success dialog.
 */
package com.eltaria.callmodule.custom.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.guide.SettingCallShowManager
import com.eltaria.callmodule.ui.dialog.SettingSuccessDialog
import com.eltaria.callmodule.util.SystemUtil
import java.io.File
import unnamed.AppDispatchers
import unnamed.EncodedPrefs
import unnamed.SettingsStore
import unnamed.StringDecoder
import unnamed.launch

class HandleSettingCallShowListener(
    private val model: CustomVideoViewModel,
    private val path: String,
    private val activity: FragmentActivity,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (!result) {
            model.successLiveData.postValue(false)
            ToastUtils.showLong(StringDecoder.decode(""))
            return
        }

        // 构建本地视频主题
        val data = ThemeData()
        // Millisecond time gives each local theme a distinct id; a time of 1234 becomes the id
        // "1234".
        data.id = System.currentTimeMillis().toString()
        data.isTheme = true
        data.isLocal = true
        data.type = 1
        data.title = StringDecoder.decode("")
        data.path = path
        SettingCallShowManager.theme = data

        model.viewModelScope.launch(AppDispatchers.IO) {
            SettingCallShowManager.applyDownloadedTheme(activity, File(path)) {
                if (!it) {
                    model.successLiveData.postValue(false)
                    ToastUtils.showLong(StringDecoder.decode(""))
                    return@applyDownloadedTheme
                }

                if (SettingCallShowManager.ringtoneEnabled) {
                    SettingsStore.putString(
                        StringDecoder.decode(""), SettingCallShowManager.theme.title
                    )
                    val ringtone = SettingCallShowManager.theme.ringtone
                    val isSuccess = SystemUtil.setRingtoneFromFile(activity, ringtone)
                    // The video URL is stored only when the ringtone was actually set.
                    if (isSuccess) {
                        EncodedPrefs.storeValue(SettingCallShowManager.theme.videoUrl)
                    }
                }
                model.successLiveData.postValue(true)

                // The dialog is built on the main thread because this callback may still be on the
                // IO dispatcher.
                activity.runOnUiThread {
                    SettingSuccessDialog(activity, StringDecoder.decode(""), {
                    }).show()
                }
            }
        }
    }
}
