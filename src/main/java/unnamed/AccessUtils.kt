/*
 * Checks and requests usage-stats access. isGranted asks AppOpsManager whether this app's uid may
 * read usage stats, and requestAccess opens the system settings page where the user can grant it.
 * getInstance and getUsageAccess return singletons, so Java callers reach the same objects.
 */
package unnamed

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings

/** Special accesses the fix tool checks and asks for. */
object AccessUtils {
    @JvmStatic
    fun getInstance(): AccessUtils = this

    fun getUsageAccess(): UsageAccess = UsageAccess

    /** Usage access (usage stats). */
    object UsageAccess {
        @Suppress("DEPRECATION")
        fun isGranted(context: Context): Boolean = try {
            val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            false
        }

        fun requestAccess(activity: Activity) {
            // The settings page returns no result here, so callers must call isGranted again
            // afterwards.
            try {
                activity.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
