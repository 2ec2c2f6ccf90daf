/*
 * Network callback that reads a JSON array from the response object and parses it into a list of
 * strings. It stores that list in SensorsHelper.cachedList and also persists it as JSON in MMKV.
 */
package unnamed

import android.os.Build
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.telravik.tool.network.response.IResponse

class StringListResponse : IResponse<Any> {
    override fun onFailure(code: String, msg: String) {
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
    }

    override fun onSuccess(o: Any?) {
        // A null payload skips the parse entirely, and a payload that is not a JSONObject throws
        // ClassCastException at this cast.
        val jsonObject = o as JSONObject?
        if (jsonObject == null) {
            var size = 0
            while (size < 10) {
                size++
            }
        } else {
            val list = jsonObject.getJSONArray(StringDecoder.decode("")).toJSONString()
            // Serialising the array and parsing it back with String::class.java yields a typed
            // List<String> instead of raw JSON elements.
            val parsed = JSON.parseArray(list, String::class.java)
            // The in-memory copy is set first, and then the same list is written to MMKV, so both
            // hold identical contents.
            SensorsHelper.cachedList = parsed
           MmkvStore2.mmkv.encode(StringDecoder.decode(""), JSON.toJSONString(parsed))
            StringDecoder.decode("")
            StringDecoder.decode("") + SensorsHelper.getCachedList()
            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

}
