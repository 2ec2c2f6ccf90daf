package unnamed

import com.telravik.tool.network.response.IResponse

/** The server's answer to the launch referrer report: only logged; the report is sent once per launch either way. */
class ReferrerReportCallback(private val reporter: DeviceInfoReporter?) : IResponse<Any> {
    override fun onSuccess(data: Any?) {
        ConfigStore2.log("ReferrerReport", "reported, device info reporter: " + (reporter != null))
    }

    override fun onFailure(code: String?, msg: String?) {
        ConfigStore2.log("ReferrerReport", "report failed: " + msg)
    }
}
