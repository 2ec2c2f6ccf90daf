/*
 * Reads the package that launched an activity from its referrer, sends it to a server, and logs an
 * analytics event.
 */
package unnamed

import android.os.Build
import unnamed.MmkvStore2 as PreferenceUtils
import androidx.appcompat.app.AppCompatActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

object ReferrerTracker {

    @JvmStatic
    fun trackReferrer(activity: AppCompatActivity) {
        PreferenceUtils.getInt(StringDecoder.decode(""), 0)
        // Activity.getReferrer exists only from API 22, so older devices skip tracking entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) return
        val referen = activity.referrer ?: return
        // The referrer URI's authority is used as the launching package name.
        var pkgName = referen.authority
        StringDecoder.decode("")
        StringDecoder.decode("") + pkgName
        if (pkgName.isNullOrEmpty()) return
        val reporter = DeviceInfoReporter.instance
        val request = CommonUtils.newRequest(CommonUtils.buildUrl(StringDecoder.decode(""))) as RequestBuilder
        request.put(StringDecoder.decode(""), pkgName)
        // The report is sent asynchronously. Its result goes to ReferrerReportCallback with the
        // DeviceInfoReporter instance.
        request.execute(ReferrerReportCallback(reporter))
        val completeLaunchCount = PreferenceUtils.getInt(StringDecoder.decode(""), 0)
        // Increments a stored counter. The event below reads it back, so the first tracked launch
        // reports 1.
        PreferenceUtils.putInt(StringDecoder.decode(""), completeLaunchCount + 1)
        val properties = JSONObject()
        try {
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), pkgName)
            properties.put(StringDecoder.decode(""), PreferenceUtils.getInt(StringDecoder.decode(""), 0))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
            StringDecoder.decode("")
            StringDecoder.decode("")
            StringDecoder.decode("")
            PreferenceUtils.getInt(StringDecoder.decode(""), 0)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
