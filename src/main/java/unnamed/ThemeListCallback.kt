/*
 * Turns the theme list response into a list for the callback. On success, the payload is decrypted
 * with the public key, URL-decoded with a decoded charset name, and parsed by fastjson into a
 * ThemeList. A failure or a null parse result gives an empty list.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeList
import com.xiang.yun.encode.EncodeUtils
import java.net.URLDecoder

class ThemeListCallback(private val callback: (List<ThemeData>) -> Unit) : IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {
        callback.invoke(mutableListOf())
    }

    override fun onSuccess(data: Any?) {
        // A null payload becomes the text "null" here; errors from decryption, decoding or parsing
        // are not caught in this method.
        val decrypted = EncodeUtils.decryptByPublic(data.toString())
        val decoded = URLDecoder.decode(decrypted, StringDecoder.decode(""))
        val themeList = JSON.parseObject(decoded, ThemeList::class.java)
        if (themeList != null) {
            callback.invoke(themeList.list)
        } else {
            callback.invoke(mutableListOf())
        }
    }
}
