/*
 * Turns the main-tab network response into either a tab list or an error message. A non-null
 * result is cached as JSON in MmkvStore2 under ConstantsHolder.tag. A null result falls back to
 * that cache, and failure arises only when both are missing.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.eltaria.callshow.bean.MainTabBean

class TabsResponseCallback(
    private val onSuccessCallback: (List<MainTabBean>) -> Unit,
    private val onFailureCallback: (String) -> Unit
) : IResponse<List<MainTabBean>> {
    override fun onFailure(code: String?, msg: String?) {
        // The server's code and message are dropped, so the caller receives only a fixed decoded
        // message.
        val errorMsg = StringDecoder.decode("")
        onFailureCallback(errorMsg)
    }

    override fun onSuccess(result: List<MainTabBean>?) {
        val mainTabBeans = result?.also {
            val json = JSON.toJSONString(it)
            // Caching is skipped when the serialized JSON equals the decoded comparison string.
            // The result is still delivered either way.
            if (json != StringDecoder.decode("")) {
                MmkvStore2.mmkv.encode(ConstantsHolder.tag, json)
            }
        } ?: run {
            // For a null result, an empty or missing cache yields null, which becomes the failure
            // callback below.
            val storedJson = MmkvStore2.getString(ConstantsHolder.tag, "")
            if (!TextUtils.isEmpty(storedJson)) {
                val tabStr = MmkvStore2.getString(ConstantsHolder.tag, "")
                JSON.parseArray(tabStr, MainTabBean::class.java)
            } else {
                null
            }
        }

        if (mainTabBeans != null) {
            onSuccessCallback(mainTabBeans)
        } else {
            val errorMsg = StringDecoder.decode("")
            onFailureCallback(errorMsg)
        }
    }
}
