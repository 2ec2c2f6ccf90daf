/*
 * Handles a network response that carries a JSON object. On success it reads one boolean from the
 * object into hasConsented, then saves that value to mmkv. A null body or a failure leaves both
 * the field and the stored value as they were.
 */
package unnamed

import android.os.Build
import com.alibaba.fastjson.JSONObject
import com.telravik.tool.network.response.IResponse

class BooleanConfigResponse : IResponse<Any> {
    override fun onSuccess(o: Any?) {
        val js = o as JSONObject?
        if (js == null) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        } else {
            hasConsented = js.getBoolean(StringDecoder.decode(""))
            // Written right after the field is set, so the stored value and the in-memory value
            // match.
            mmkv.encode(StringDecoder.decode(""), hasConsented)
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onFailure(code: String, msg: String) {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

}
