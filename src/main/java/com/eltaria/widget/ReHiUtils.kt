package com.eltaria.widget

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/** Shows or hides one of the app's components (a widget provider) in the launcher's lists. */
object ReHiUtils {
    @JvmStatic
    fun reflectHi(context: Context, component: ComponentName, show: Boolean) {
        val state = if (show) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        try {
            val pm = context.packageManager
            if (pm.getComponentEnabledSetting(component) != state) {
                pm.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
