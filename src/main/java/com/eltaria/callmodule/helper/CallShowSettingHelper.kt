package com.eltaria.callmodule.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.guide.SettingCallShowManager

/** Sets a theme as the call show for the page that owns it (download, split the ringtone, save), and reports the result. */
class CallShowSettingHelper : DefaultLifecycleObserver {
    var resultCallback: ((Boolean) -> Unit)? = null
    var onStateChanged: ((Boolean) -> Unit)? = null

    fun applyTheme(activity: FragmentActivity, source: String, theme: ThemeData) {
        SettingCallShowManager.theme = theme
        SettingCallShowManager.downVideo(activity) { success ->
            onStateChanged?.invoke(success)
            resultCallback?.invoke(success)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        resultCallback = null
        onStateChanged = null
    }
}
