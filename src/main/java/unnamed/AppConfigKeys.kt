/*
 * Holds a set of decoded constant keys and compares them with the app channel that ConfigStore's
 * config reports. The keys are decoded once, when the object is first used. getCurrentValue reads
 * the channel on every call, so currentKey and isKeyMatched always follow whatever config is
 * loaded at that moment.
 */
package unnamed

import kotlin.jvm.JvmStatic

/**
 * 渠道号判断
 */
object AppConfigKeys {

    @JvmField val configKey1 = StringDecoder.decode("HAAIAwEH")
    @JvmField val configKey2 = StringDecoder.decode("HAAIAwEE")
    private val configKey3 = StringDecoder.decode("HAAIAwEF")
    @JvmField val configKey4 = StringDecoder.decode("HAAIAwEC")
    @JvmField val configKey5 = StringDecoder.decode("HAAIAwED")
    private val configKey6 = StringDecoder.decode("HAAIAwEA")
    @JvmField val configKey7 = StringDecoder.decode("HAAIAwEB")
    private val configKey8 = StringDecoder.decode("HAAIAwEO")
    private val configKey9 = StringDecoder.decode("HAAIAwEP")
    private val configKey10 = StringDecoder.decode("HAAIAwIG")
    @JvmField val configKey11 = StringDecoder.decode("HAAIAwIC")
    private val configKey12 = StringDecoder.decode("HAAIAwID")
    private val configKey13 = StringDecoder.decode("HAAIAwIA")
    private val configKey14 = StringDecoder.decode("HAAIAwIB")
    private val configKey15 = StringDecoder.decode("HAAIAwIP")
    @JvmField val configKey16 = StringDecoder.decode("HAAIAwMG")
    @JvmField val configKey17 = StringDecoder.decode("HAAIAwMH")
    @JvmField val configKey18 = StringDecoder.decode("HAAIAwIO")
    @JvmField val configKey19 = StringDecoder.decode("HAAIAwMC")
    private val configKey20 = StringDecoder.decode("HAAIAwMA")
    @JvmField val configKey21 = StringDecoder.decode("HAAIAwMB")
    @JvmField val configKey22 = StringDecoder.decode("HAAIAwQE")
    @JvmField val configKey23 = StringDecoder.decode("HAAIAwUG")
    @JvmField val configKey24 = StringDecoder.decode("HAAIAwUE")
    @JvmField val configKey25 = StringDecoder.decode("HAAIAwUA")
    @JvmField val configKey26 = StringDecoder.decode("HAAIAwYC")
    @JvmField val configKey27 = StringDecoder.decode("HAAIAwYD")
    @JvmField val configKey28 = StringDecoder.decode("HAAIAwYB")
    private val configKeyList = arrayListOf(
        StringDecoder.decode("HAAIAwIH"),
        StringDecoder.decode("HAAIAwIE"),
        StringDecoder.decode("HAAIAwIF")
    )

    // channels with their own permission pages (values hidden like the keys above)
    @JvmField val KEY_AI_XUAN = ChildAppConfig.configKey5
    @JvmField val KEY_BEI_XIANG = StringDecoder.decode("")

    /** The app's channel, or null when it has none. */
    @JvmStatic
    fun currentKey(): String? = getCurrentValue()?.takeIf { it.isNotEmpty() }

    /**
     * Compares with Kotlin ==, so string contents are compared rather than identity. A channel
     * that is null, because there is no config or the config has no channel, yields false unless
     * configKey2 is itself null.
     */
    @JvmStatic
    fun isKeyMatched(): Boolean = configKey2 == getCurrentValue()

    /**
     * Returns null when ConfigStore has no config or the config's channel is null. currentKey also
     * maps an empty channel string to null, so callers of it only ever see a non-empty channel or
     * null.
     */
    fun getCurrentValue(): String? {
        return ConfigStore.getInstance().getConfig()?.getAppChannel()
    }


}
