/*
 * Debounces the setting tap on a ringtone item: the view is disabled, SETTING is reported with the
 * bound position and theme, and the view is re-enabled after delayMillis.
 */
package com.eltaria.callmodule.ringtone.adapter

import android.view.View
import com.eltaria.callmodule.data.model.ThemeData

/**
 * 防抖点击监听器
 */
class SettingClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val callback: ((Int, RingtoneItemAdapter.RingtoneItemClickType, ThemeData) -> Unit)?,
    private val position: Int,
    private val theme: ThemeData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If the callback throws, the reset is never posted and the view stays unclickable.
        view.isClickable = false
        callback?.invoke(position, RingtoneItemAdapter.RingtoneItemClickType.SETTING, theme)
        view.postDelayed(ViewClickableResetRunnable(view), delayMillis)
    }

    /**
     * 重置视图可点击状态的Runnable
     */
    class ViewClickableResetRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }
}
