/*
 * Sends analytics events through the SensorsData shared instance. Each function puts an event type
 * and up to three more strings into a JSONObject under decoded keys, passes it to logEvent, then
 * calls track with a decoded event name. Optional values that are null are left out rather than
 * stored. A JSONException while building is printed and that event is not sent. The
 * trackEventDefaults overloads only reorder arguments and delegate to trackEventWithOptionals.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlin.jvm.JvmOverloads
import org.json.JSONException
import org.json.JSONObject

@JvmField
val defaultEventName: String = StringDecoder.decode("")

// Builds the event line; the result is not used.
fun logEvent(json: JSONObject, eventName: String) {
    val message = "$eventName:$json"
}
/**
 * Sends exactly one property, the event type.
 */
fun trackSimpleEvent(eventType: String) {
    try {
        val properties = JSONObject().apply {
            put(StringDecoder.decode(""), eventType)
        }
        logEvent(properties, StringDecoder.decode(""))
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}
/**
 * Passes attribute and style as null, so at most two properties are sent, and a null sourceType
 * leaves only the event type.
 */
@JvmOverloads
fun trackEventOneProp(eventType: String, sourceType: String?) {
    trackEventWithOptionals(eventType, sourceType, null, null)
}
fun trackEventTwoProps(eventType: String, sourceType: String) {
    try {
        val properties = JSONObject().apply {
            put(StringDecoder.decode(""), eventType)
            put(StringDecoder.decode(""), sourceType)
        }
        logEvent(properties, StringDecoder.decode(""))
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}
/**
 * Null optionals are skipped: a call with only eventType sends one property, and a call with all
 * three sends three.
 */
fun trackEventWithOptionalProps(
    eventType: String,
    sourceType: String? = null,
    propertyType: String? = null
) {
    try {
        val properties = JSONObject().apply {
            put(StringDecoder.decode(""), eventType)
            if (sourceType != null) put(StringDecoder.decode(""), sourceType)
            if (propertyType != null) put(StringDecoder.decode(""), propertyType)
        }
        logEvent(properties, StringDecoder.decode(""))
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}
/**
 * sourceType is required here, so two to four properties are sent.
 */
fun trackEventWithExtras(
    eventType: String,
    sourceType: String,
    attribute: String? = null,
    style: String? = null
) {
    try {
        val properties = JSONObject().apply {
            put(StringDecoder.decode(""), eventType)
            put(StringDecoder.decode(""), sourceType)
            if (attribute != null) put(StringDecoder.decode(""), attribute)
            if (style != null) put(StringDecoder.decode(""), style)
        }
        logEvent(properties, StringDecoder.decode(""))
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}
fun trackTriple(eventType: String, sourceType: String, propertyType: String) {
    try {
        val properties = JSONObject().apply {
            put(StringDecoder.decode(""), eventType)
            put(StringDecoder.decode(""), sourceType)
            put(StringDecoder.decode(""), propertyType)
        }
        logEvent(properties, StringDecoder.decode(""))
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}
@JvmOverloads
fun trackEventWithOptionals(
    eventType: String,
    sourceType: String? = null,
    attribute: String? = null,
    style: String? = null
) {
    try {
        val properties = JSONObject().apply {
            put(StringDecoder.decode(""), eventType)
            if (sourceType != null) put(StringDecoder.decode(""), sourceType)
            if (attribute != null) put(StringDecoder.decode(""), attribute)
            if (style != null) put(StringDecoder.decode(""), style)
        }
        logEvent(properties, StringDecoder.decode(""))
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}
/**
 * Here the caller supplies the event name and every key. Pairs are put in order, so a repeated key
 * keeps its last value, and with no pairs an empty object is tracked.
 */
fun trackEventWithPairs(eventName: String, vararg extraProperties: Pair<String, Any?>) {
    try {
        val properties = JSONObject()
        for ((key, value) in extraProperties) {
            properties.put(key, value)
        }
        logEvent(properties, eventName)
        SensorsDataAPI.sharedInstance().track(eventName, properties)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}
fun trackEventDefaults(name: String, content: String? = null, event: String? = null) {
    trackEventWithOptionals(name, content, event)
}
/**
 * A call with two strings resolves here because Kotlin prefers the candidate that needs no default
 * values, so eventParam is sent as attribute, not sourceType.
 */
fun trackEventDefaults(name: String, eventParam: String) {
    trackEventWithOptionals(name, null, eventParam)
}
@JvmName("trackEventDefaultsOf")
fun String.trackEventDefaults(content: String?, event: String?) {
    trackEventWithOptionals(this, content, event)
}
