/*
 * Gives Java callers static entry points, through @JvmStatic, to the package-level tracking
 * functions. Each member only passes its arguments on, sometimes to a function with a different
 * name.
 */
package unnamed

import org.json.JSONObject

/** The tracker functions of AnalyticsTrackerKt.kt under the name Kotlin and Java callers give them. */
object AnalyticsTrackerKt {
    @JvmStatic @JvmOverloads
    fun trackEvent(name: String, content: String?, event: String? = null) = unnamed.trackEventWithOptionals(name, content, event)

    @JvmStatic
    fun trackEventDefaults(name: String, content: String?, event: String?) = unnamed.trackEventDefaults(name, content, event)

    @JvmStatic
    fun trackEventTwoProps(eventType: String, sourceType: String) = unnamed.trackEventTwoProps(eventType, sourceType)

    /**
     * This is the same call as trackEventTwoProps.
     */
    @JvmStatic
    fun trackDialogEvent(eventType: String, sourceType: String) = unnamed.trackEventTwoProps(eventType, sourceType)

    /**
     * The package prefix is needed here. Inside this object, an unqualified call would resolve to
     * this member and call itself.
     */
    @JvmStatic @JvmOverloads
    fun trackEventWithOptionals(eventType: String, sourceType: String? = null, attribute: String? = null, style: String? = null) =
        unnamed.trackEventWithOptionals(eventType, sourceType, attribute, style)

    /**
     * title is sent in the sourceType slot.
     */
    @JvmStatic
    fun trackThemeApplyEvent(eventType: String, title: String?, attribute: String?, style: String?) =
        unnamed.trackEventWithOptionals(eventType, title, attribute, style)

    @JvmStatic
    fun trackEventWithPairs(eventName: String, vararg extraProperties: Pair<String, Any?>) =
        unnamed.trackEventWithPairs(eventName, *extraProperties)

    @JvmStatic
    fun logEvent(json: JSONObject, eventName: String) = unnamed.logEvent(json, eventName)
}
