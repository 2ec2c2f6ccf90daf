/*
 * ARouter service contract for debug tooling: it switches logging and debug mode, reports the app
 * version and channel, and opens a debug page from an Activity.
 */
package unnamed

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface DebugSettingsProvider : IProvider {
    fun setLogEnabled(enabled: Boolean)
    fun setDebugEnabled(enabled: Boolean)
    fun isDebug(): Boolean
    fun getAppVersion(): String
    fun getAppChannel(): String
    fun openDebugPage(activity: Activity)
}
