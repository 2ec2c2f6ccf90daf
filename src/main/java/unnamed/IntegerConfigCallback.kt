/*
 * Stores two integers read from a JSON response into MmkvStore2; a failed request leaves the
 * stored values untouched.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.telravik.tool.network.response.IResponse

/** 整型配置回调，保存服务端返回的两个整型配置值。 */
class IntegerConfigCallback : IResponse<Any> {
    override fun onSuccess(data: Any?) {
        // The cast throws if data is non-null but not a JSONObject. A null response yields null
        // for both values, which are still passed to putInt.
        val jsonObject = data as JSONObject?
        val integer = jsonObject?.getInteger(StringDecoder.decode(""))
        val secondInteger = jsonObject?.getInteger(StringDecoder.decode(""))
        MmkvStore2.putInt(StringDecoder.decode(""), secondInteger)
        MmkvStore2.putInt(StringDecoder.decode(""), integer)
    }

    override fun onFailure(s: String?, s1: String?) {
        // 失败时不保存数据
    }
}
