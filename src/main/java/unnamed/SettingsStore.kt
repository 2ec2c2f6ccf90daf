package unnamed

import com.tencent.mmkv.MMKV

object SettingsStore {

    init {
        StringDecoder.decode("")
    }

    @JvmField
    val defaultTrueKey: String = StringDecoder.decode("")

    @JvmField
    val flagKey: String = StringDecoder.decode("")

    init {
        StringDecoder.decode("")
    }

    @JvmField
    val stateKey: String = StringDecoder.decode("")

    init {
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

    @JvmField
    val markerKey: String = StringDecoder.decode("")

    init {
        StringDecoder.decode("")
    }

    @JvmField
    val optionKey: String = StringDecoder.decode("")

    @JvmField
    val settingKey: String = StringDecoder.decode("")

    @JvmField
    val recordKey: String = StringDecoder.decode("")

    @JvmField
    val entryKey: String = StringDecoder.decode("")

    init {
        StringDecoder.decode("")
    }

    @JvmField
    val toggleKey: String = StringDecoder.decode("")

    @JvmField
    val statusKey: String = StringDecoder.decode("")

    @JvmField
    val kv: MMKV = MMKV.mmkvWithID(StringDecoder.decode(""))!!

    @JvmStatic
    fun getBool(key: String): Boolean {
        return kv.decodeBool(key, false)
    }

    @JvmStatic
    fun putBool(key: String, value: Boolean): Boolean {
        return kv.encode(key, value)
    }

    @JvmStatic
    fun getBoolOrDefault(key: String, default: Boolean): Boolean {
        return kv.decodeBool(key,default)
    }

    @JvmStatic
    fun readDefaultTrueFlag() = getBoolOrDefault(defaultTrueKey, true)

    @JvmStatic
    fun putString(key: String, value: String): Boolean {
        return kv.encode(key, value)
    }


}
