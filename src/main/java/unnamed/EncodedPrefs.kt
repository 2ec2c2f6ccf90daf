/*
 * Saves one string under a fixed decoded key through MmkvStore.
 */
package unnamed

object EncodedPrefs {
    val shared: EncodedPrefs get() = this

    @JvmField
    val prefKey = StringDecoder.decode("")

    fun storeValue(value: String) {
        MmkvStore.encode(prefKey, value)
    }
}
