/*
 * Runnable that sets up crash reporting: it builds a user strategy holding the app channel and
 * device model, then starts reporting with the user id from the router's provider and the debug
 * flag.
 */
package unnamed

import android.app.Application
import android.os.Build
import com.tencent.bugly.crashreport.CrashReport

class CrashReportInitTask(val application: Application) : Runnable {

    override fun run() {
        val mContext = application
        val strategy = CrashReport.UserStrategy(mContext)
        strategy.appChannel = ChannelUtils.getChannel(mContext)
        val userAgent = DeviceInfo.userAgent
        strategy.deviceModel = Build.MODEL
        val userProvider = ServiceRouter.getInstance().getKfProvider()!!
        CrashReport.initCrashReport(
            mContext, userProvider.getUserId(), BuildFlags.debug, strategy
        )
    }
}
