/*
 * Holds a code and raw JSON config. group re-parses configData with fastjson on every read, so
 * parse errors reach the caller.
 */
package callshow.common.bean

import com.alibaba.fastjson.JSON
import unnamed.StringDecoder

class GroupInfo {
    var code = ""
    var configData = ""
    val group: String
        get() {
            return JSON.parseObject(configData).getString(StringDecoder.decode(""))
        }
}
