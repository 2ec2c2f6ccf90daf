package unnamed

/** Tracker calls in their compiled form: the last argument marks (bit i) the parameters left to their defaults. */
object SensorTracker {
    private fun given(value: String?, index: Int, mask: Int): String? = if (mask and (1 shl index) != 0) null else value

    @JvmStatic
    fun trackEventDefaults(name: String, content: String?, event: String?, type: String?, mask: Int) =
        trackEventWithOptionals(name, given(content, 1, mask), given(event, 2, mask), given(type, 3, mask))

    @JvmStatic
    fun trackEventWithExtras(eventType: String, sourceType: String, attribute: String?, style: String?, mask: Int) =
        unnamed.trackEventWithExtras(eventType, sourceType, given(attribute, 2, mask), given(style, 3, mask))
}
