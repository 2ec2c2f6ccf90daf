package unnamed

object EncodedPrefs {
    @JvmField
    val prefKey = StringDecoder.decode("")

    fun storeValue(value: String) {
        MmkvStore.encode(prefKey, value)
    }
}
