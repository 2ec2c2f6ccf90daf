package unnamed

/** Counts how often the privacy agreement was shown (kind 1: the SDK's agreement dialog). */
object StatsRecorder {
    @JvmStatic
    fun record(kind: Int) {
        val key = "privacy_shown_count_$kind"
        MmkvStore2.putInt(key, MmkvStore2.getInt(key, 0) + 1)
    }
}
