package unnamed

/** Sends the event [name] with [properties] (the tracker's top-level form of Tracker.trackEvent). */
fun trackEvent(name: String, vararg properties: Pair<String, Any?>) = trackEventWithPairs(name, *properties)

/** Sends the event [name] with its [content] and [event] (the tracker's top-level form of trackEventDefaults). */
fun trackAction(name: String, content: String? = null, event: String? = null) = trackEventDefaults(name, content, event)

/** Sends the event [name] with its [content] and [event], seen from [page]. */
fun trackEventDefaults(name: String, content: String?, event: String?, page: String?) = trackEventWithOptionals(name, content, event, page)
