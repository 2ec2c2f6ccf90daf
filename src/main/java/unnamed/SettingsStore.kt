/*
 * Wraps one MMKV instance, opened by ID, with key-name fields and typed boolean and string
 * accessors. Object initializers run top to bottom, so kv is created after the key fields above
 * it, and KEY_FIRST_RUN must stay below defaultTrueKey to copy its value.
 */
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

    /**
     * The result of mmkvWithID is forced non-null. A null result makes this object's
     * initialization fail, and every later use of SettingsStore fails with it.
     */
    @JvmField
    val kv: MMKV = MMKV.mmkvWithID(StringDecoder.decode(""))!!

    val instance: SettingsStore get() = this

    /** The call-show switch (the default-true flag that readDefaultTrueFlag reads). */
    @JvmField
    val KEY_FIRST_RUN: String = defaultTrueKey

    // Flags of the guides and pages (their own keys)
    @JvmField val keyWallpaperId = "settings_slide_guide_seen"
    /**
     * MMKV stores values under these literal strings. Renaming a field keeps saved data, but
     * changing a string orphans what was stored under the old one.
     */
    @JvmField val keyCategoryId = "settings_preview_guide_seen"
    @JvmField val keyTabIndex = "settings_ringtone_first_set"
    @JvmField val keyUserId = "settings_theme_guide_seen"
    @JvmField val keyLastVersion = "settings_call_guide_pending"
    @JvmField val keyPrivacyAccepted = "settings_in_call_check"
    @JvmField val keyLaunchCount = "settings_success_dialog_shown"

    /** When the default-dialer tip was shown last. */
    var keyThemeName: Long
        get() = kv.decodeLong("settings_dialer_tip_time", 0L)
        set(value) {
            // The getter and setter must use the same literal key. Reads return 0 until a value is
            // written.
            kv.encode("settings_dialer_tip_time", value)
        }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean): Boolean = putBool(key, value)

    @JvmStatic
    fun getBool(key: String): Boolean {
        // A missing key reads as false.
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
