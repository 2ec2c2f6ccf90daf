/*
 * Static entry points that Java can call, each turning one of the app's tracking call shapes into
 * one of the package-level tracking functions. Where a call offers several optional values, the
 * first non-null one is sent.
 */
package unnamed

/** Tracks the app's events through the tracker functions of AnalyticsTrackerKt.kt. */
object EventTracker {
    /**
     * content falls back to tag1 and then to ckModule. type falls back to the index as text, but
     * only when the index is nonzero: index 3 with no type sends "3", and index 0 sends null.
     */
    @JvmStatic
    fun trackEventDefaults(
        evenName: String, content: String? = null, page: String? = null, type: String? = null, index: Int = 0,
        tag1: String? = null, ckModule: String? = null
    ) = trackEventWithOptionals(evenName, content ?: tag1 ?: ckModule, page, type ?: if (index != 0) index.toString() else null)

    /**
     * A null tag1 is sent as an empty string, and a null label is replaced by adSlotId.
     */
    @JvmStatic
    fun trackEventWithExtras(evenName: String, tag1: String?, page: String? = null, label: String? = null, adSlotId: String? = null) =
        unnamed.trackEventWithExtras(evenName, tag1 ?: "", page, label ?: adSlotId)

    @JvmStatic
    fun trackEventWithOptionals(eventType: String, sourceType: String?, attribute: String?, style: String?) =
        unnamed.trackEventWithOptionals(eventType, sourceType, attribute, style)

    @JvmStatic
    fun trackClick(page: String, content: String?, action: String?) = unnamed.trackEventWithOptionals(page, content, action)

    @JvmStatic
    fun trackEvent(eventType: String, sourceType: String?) = unnamed.trackEventWithOptionals(eventType, sourceType)

    @JvmStatic
    fun trackEventTwoProps(eventType: String, sourceType: String) = unnamed.trackEventTwoProps(eventType, sourceType)

    @JvmStatic
    fun trackSimpleEvent(eventType: String) = unnamed.trackSimpleEvent(eventType)
}
