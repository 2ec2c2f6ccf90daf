/*
 * Owns the main screen's ad handlers, which are two named slots plus a keyed map, and destroys
 * every non-null one when the view model is cleared. Its companion holds a global enabled flag and
 * a one-time step that records an event and plays a custom enter animation.
 */
package com.eltaria.callshow.main.ad

import android.app.Activity
import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.evanescbarren.exhor.R
import com.xiang.yun.major.adcore.core.XYAdHandler

import unnamed.CommonUtils
import unnamed.MmkvStore2
import unnamed.StringDecoder

/**
 * 类型: class
 * 说明: 广告数据模型
 */
class MainAdViewModel(application: Application) : AndroidViewModel(application) {
    var backHandler: XYAdHandler? = null
    var exitHandler: XYAdHandler? = null

    val handlers: HashMap<String, XYAdHandler?> = HashMap<String, XYAdHandler?>()
    /**
     * 功能: 清理广告资源
     */
    override fun onCleared() {
        super.onCleared()
        if (backHandler != null) backHandler!!.destroy()
        if (exitHandler != null) exitHandler!!.destroy()
        for (entry in handlers.entries) {
            entry.value?.destroy()
        }
    }
    /**
     * 类型: object
     * 说明: 主页面广告工具类
     */
    companion object MainAdConfig {
        private val TAG = StringDecoder.decode("")

        var enabled = true

        fun navigateWithParams(
            activity: Activity,
        ) {
            // Because the stored flag defaults to true, the first call takes this branch. Writing
            // false right after makes every later call skip it, so the event and the animation
            // happen once.
            if (MmkvStore2.getBoolean(StringDecoder.decode(""), true)) {
                MmkvStore2.mmkv.encode(StringDecoder.decode(""), false)
                CommonUtils.trackEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") to 1
                )
                // The second argument, 0, means no exit animation for the outgoing activity.
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(R.anim.bc8x, 0)
            }
        }
    }
}
