package unnamed

import org.json.JSONException
import org.json.JSONObject

object EventReporter {
    val TAG = StringDecoder.decode("")

    fun reportEvent(isSuc: Boolean, template_id: String?) {
        StringDecoder.decode("")
        val json = JSONObject()
        try {
            json.put(StringDecoder.decode(""), isSuc)
            json.put(StringDecoder.decode(""), template_id)
            SensorsHelper.trackEvent(StringDecoder.decode(""), json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
