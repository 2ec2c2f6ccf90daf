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
            val isAlt = AccountState.forceAlternate || AccountState.isAlternate()
            return if (isAlt) alternateValue else normalValue
        }

    @JvmStatic
    val activeSharedValue: String
        get() {
            val isAlt = AccountState.forceAlternate || AccountState.isAlternate()
            return if (isAlt) alternateSharedValue else normalSharedValue
        }

    fun isTestServer(): Boolean {
        val network = CommonUtils.getNetworkName(NetworkFilter.enabled)
        return network == "https://qa-server.example/"
    }
}
