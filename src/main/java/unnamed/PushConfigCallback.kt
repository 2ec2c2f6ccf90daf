/*
 * Network callback for push configuration lists. It hands results to a caller-supplied lambda and
 * caches non-empty lists as a JSON string in MMKV under key_push_config.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.eltaria.push.bean.PushConfig

class PushConfigCallback(private val callback: (List<PushConfig>) -> Unit) : IResponse<List<PushConfig>> {
    override fun onFailure(code: String?, msg: String?) {
        // On failure the lambda still runs, with an empty list, so callers get one path for both
        // outcomes.
        callback.invoke(arrayListOf())
    }

    override fun onSuccess(o: List<PushConfig>?) {
        // A null payload returns without calling the lambda, and an empty list is neither
        // delivered nor cached.
        val list = o ?: return
        if (list.isNotEmpty()) {
            callback.invoke(list)
            val encode = JSON.toJSONString(list)
            MmkvStore2.mmkv.encode("key_push_config", encode)
        }
    }
}
