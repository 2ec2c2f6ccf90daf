package unnamed

/** Flags of the fix tool (a permission the user says is on), kept in the app's store. */
object DataStoreUtils {
    @JvmStatic
    fun getBoolean(key: String): Boolean = MmkvStore2.getBoolean(key, false)

    @JvmStatic
    fun report(key: String, value: Boolean) {
        MmkvStore2.mmkv.encode(key, value)
    }
}
