/*
 * ARouter service that prepares a launch by reporting device info and decides whether launching is
 * allowed. The decision comes from a server request that runs at most once per 15 seconds. The
 * timestamp sits in the companion object, so every instance shares this throttle. Inside the
 * window, the cached isAllowed value is returned without any request.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.telravik.tool.network.response.IResponse
import java.util.Objects

@Route(path = "/toollaunch/provider/ToolLaunchService")
class ToolLaunchProvider : TaskDispatcher {

    companion object {
        private var lastCheckTime = 0L
    }

    //初始化
    override fun init(context: Context?) {

    }

    override fun prepareLaunch(context: Context, function: () -> Unit) {
        // The callback is passed on to reportDeviceInfo, which decides when it runs.
        DeviceInfoReporter.getInstance().reportDeviceInfo(context, function)
    }

    override fun checkLaunchAllowed(function: (Boolean) -> Unit) {
        val nowMills = TimeUtils.getNowMills()
        // The window is 15 * 1000 ms, so a call made 10 s after a successful check reuses
        // isAllowed.
        if (nowMills - lastCheckTime > 15 * 1000L) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            val response = object : IResponse<Any> {
                override fun onSuccess(data: Any?) {
                    // The response data must be a Boolean; any other type makes this cast throw.
                    val allowed = data as Boolean
                    // The time is recorded only on success, so after a failure the next call sends
                    // a new request.
                    lastCheckTime = nowMills
                    setAllowed(allowed)
                    function.invoke(allowed)
                }
                override fun onFailure(code: String, msg: String) {
                    //请求失败默认给可访问状态
                    function.invoke(true)
                    setAllowed(true)
                }
            }
            Objects.requireNonNull(DeviceInfoReporter.getInstance())
            val request = CommonUtils.createLabelParam(CommonUtils.prefixWithNetworkMode(StringDecoder.decode(""))) as RequestBuilder
            request.execute(response)
        } else {
            StringDecoder.decode("")
            StringDecoder.decode("")
            function.invoke(isAllowed)
        }
    }

}
