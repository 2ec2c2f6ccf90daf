/*
 * Stores the timestamp from a push-interval response in MMKV under key_push_interval; a null body
 * or a failure stores nothing.
 */
package unnamed

import com.telravik.tool.network.response.IResponse
import com.eltaria.push.bean.PushInterval

class PushIntervalResponse : IResponse<Any> {
    override fun onSuccess(o: Any?) {
        val interval = o as PushInterval?
        if (interval != null) {
            MmkvStore2.mmkv.encode("key_push_interval", interval.timestamp)
        }
    }

    override fun onFailure(code: String?, msg: String?) {
    }
}
