package unnamed

/** Event tracking for the flash settings, the unlock guide and the face pages, over the tracker functions of AnalyticsTrackerKt.kt. */
object Tracker {
    @JvmStatic
    fun trackEventDefaults(name: String, content: String?, event: String?) = unnamed.trackEventDefaults(name, content, event)

    @JvmStatic
    fun trackEvent(name: String, vararg properties: Pair<String, Any?>) = trackEventWithPairs(name, *properties)

    @JvmStatic
    fun trackAction(name: String, action: String?) = trackEventOneProp(name, action)

    @JvmStatic
    fun trackClickEvent(module: String, page: String?, name: String, type: String?, index: Int) = trackEventWithPairs(
        "app_click", "ck_module" to module, "page" to page, "contentname" to name, "type" to type, "index" to index
    )
}
