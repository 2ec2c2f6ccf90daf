/*
 * Sends tracking events through SensorsHelper: each call builds a JSONObject of event properties
 * and passes it on, and if building the JSON fails it only prints the stack trace.
 */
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

    /** Tracks an event with its one value. */
    @JvmStatic
    fun report(event: String, value: Any?) = postString(event, value.toString())

    @JvmStatic
    fun postString(event: String, value: String) {
        try {
            // The single value always goes under the key "value"; because report calls toString
            // first, a null argument arrives here as the text "null".
            SensorsHelper.trackEvent(event, JSONObject().put("value", value))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
