package unnamed

/** The channel ("child app") this build is, and the channel ids the fake permission pages are chosen by (the ids of AppConfigKeys). */
object ChildAppConfig {
    @JvmField val configKey4: String = StringDecoder.decode("HAAIAwEC")
    @JvmField val configKey5: String = StringDecoder.decode("HAAIAwED")
    @JvmField val configKey6: String = StringDecoder.decode("HAAIAwEA")
    @JvmField val configKey7: String = StringDecoder.decode("HAAIAwEB")
    @JvmField val configKey8: String = StringDecoder.decode("HAAIAwEO")
    @JvmField val configKey9: String = StringDecoder.decode("HAAIAwEP")
    @JvmField val configKey10: String = StringDecoder.decode("HAAIAwIG")
    @JvmField val configKey11: String = StringDecoder.decode("HAAIAwIC")
    @JvmField val configKey12: String = StringDecoder.decode("HAAIAwID")
    @JvmField val configKey13: String = StringDecoder.decode("HAAIAwIA")
    @JvmField val configKey14: String = StringDecoder.decode("HAAIAwIB")
    @JvmField val configKey15: String = StringDecoder.decode("HAAIAwIP")
    @JvmField val configKey16: String = StringDecoder.decode("HAAIAwMG")

    @JvmStatic
    fun curChildName(): String? = AppConfigKeys.getCurrentValue()
}
