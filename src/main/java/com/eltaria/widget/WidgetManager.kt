package com.eltaria.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import unnamed.MmkvStore2

/** Offers the app's widgets for pinning on the home screen. */
class WidgetManager : DefaultLifecycleObserver {

    fun requestPinWidget(activity: Activity, provider: Class<*>): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val manager = AppWidgetManager.getInstance(activity)
        if (!manager.isRequestPinAppWidgetSupported) return false
        return manager.requestPinAppWidget(ComponentName(activity, provider), null, null)
    }

    companion object {
        const val KEY_GUIDE_SHOWN = "widget_guide_shown"

        /** Whether the widget guide is still to be shown in this run (DeviceInfoHelper.markWidgetGuideShown keeps it shown). */
        @JvmStatic
        var shouldShowGuide: Boolean = !MmkvStore2.getBoolean(KEY_GUIDE_SHOWN, false)

        @JvmStatic
        fun hasWidget(context: Context, provider: Class<*>): Boolean =
            AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, provider)).isNotEmpty()

        @JvmStatic
        fun hasFaceWidget(context: Context): Boolean = hasWidget(context, Widget4x1Face::class.java)
    }
}
