/*
 * Builds text-parameter POST requests and hands them to the caller's response handler. Each
 * function takes a server URL, passes it through CommonUtils.prefixWithNetworkMode, casts the
 * created request to RequestBuilder, puts its parameters and then calls execute, so every put has
 * to come before execute.
 */
package unnamed

import com.telravik.tool.network.response.IResponse
import unnamed.RequestBuilder as TextParamRequest

object ApiRequests {
    @JvmStatic
    fun postRequest(type: Int, response: IResponse<*>) {
        val url = ServerConfig.getBaseUrl()
        // The cast throws ClassCastException if createTextParam returns some other type.
        val request = CommonUtils.createTextParam(CommonUtils.prefixWithNetworkMode(url)) as TextParamRequest
        request.put(StringDecoder.decode(""), type)
        request.execute(response)
    }

    @JvmStatic
    fun postRequestWithParams(
        type: Int,
        isEnable: Boolean,
        wallpaperType: Int,
        landingType: Int,
        appPaperType: Int,
        fingerprintType: Int,
        response: IResponse<*>,
    ) {
        val url = ServerConfig.apiUrl
        val request = CommonUtils.createTextParam(CommonUtils.prefixWithNetworkMode(url)) as TextParamRequest
        // Keys come from StringDecoder.decode. Values go in the order type, isEnable,
        // wallpaperType, appPaperType, fingerprintType, landingType, which is not the order of the
        // parameter list.
        request.put(StringDecoder.decode(""), type)
        request.put(StringDecoder.decode(""), isEnable)
        request.put(StringDecoder.decode(""), wallpaperType)
        request.put(StringDecoder.decode(""), appPaperType)
        request.put(StringDecoder.decode(""), fingerprintType)
        request.put(StringDecoder.decode(""), landingType)
        request.execute(response)
    }
}
