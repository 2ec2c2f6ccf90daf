/*
 * Holds two sets of server path strings and chooses between them on every read. The alternate set
 * wins when AccountState.forceAlternate is set or AccountState.isAlternate() returns true. Because
 * the getters recompute each time, switching account state takes effect without reloading this
 * object.
 */
package unnamed

object ServerConfig {

    init {
        StringDecoder.decode("")
    }

    @JvmField
    val normalValue: String = StringDecoder.decode("")

    @JvmField
    val alternateValue: String = StringDecoder.decode("")

    @JvmField
    val normalSharedValue: String = StringDecoder.decode("")

    @JvmField
    val alternateSharedValue: String = StringDecoder.decode("")

    init {
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

    @JvmField
    val extraNormalValue: String = StringDecoder.decode("")

    @JvmField
    val extraAlternateValue: String = StringDecoder.decode("")

    val activeValue: String
        get() {
            // forceAlternate is checked first, so isAlternate() isn't called when it is set.
            val isAlt = AccountState.forceAlternate || AccountState.isAlternate()
            return if (isAlt) alternateValue else normalValue
        }

    @JvmStatic
    val activeSharedValue: String
        get() {
            val isAlt = AccountState.forceAlternate || AccountState.isAlternate()
            return if (isAlt) alternateSharedValue else normalSharedValue
        }

    /**
     * Returns this same object, for callers that expect an instance accessor.
     */
    val instance: ServerConfig get() = this

    /** The server paths (hidden strings): the base one (category lists), the api one (theme lists), the ringtone one. */
    @JvmStatic
    fun getBaseUrl(): String = activeValue

    @JvmStatic
    fun getApiUrl(): String = activeSharedValue

    /**
     * The JvmName makes Java callers see apiUrl() rather than getApiUrl(), which would clash with
     * the function of that name.
     */
    @get:JvmName("apiUrl")
    val apiUrl: String get() = getApiUrl()

    val ringApiUrl: String
        get() = if (AccountState.forceAlternate || AccountState.isAlternate()) extraAlternateValue else extraNormalValue

    fun isTestServer(): Boolean {
        val network = CommonUtils.getNetworkName(NetworkFilter.enabled)
        // True only on an exact string match with the fixed QA address, so a missing trailing
        // slash gives false.
        return network == "https://qa-server.example/"
    }
}
