/*
 * Property delegate that reads and writes one MMKV preference under key. It picks the typed call
 * from the runtime type: reads switch on defaultValue, and writes switch on the assigned value.
 * Only Int, Long, String, Float, Double and Boolean are handled, and a null default or a null
 * value falls through to IllegalArgumentException.
 */
package unnamed

import kotlin.reflect.KProperty

class PrefState<T>(val key: String, val defaultValue: T) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // For example, reading PrefState("x", 0) goes through getInt and returns 0 when nothing is
        // stored under "x".
        return when (defaultValue) {
            is Int -> MmkvStore2.getInt(key, defaultValue) as T
            is Long -> MmkvStore2.getLong(key, defaultValue) as T
            is String -> MmkvStore2.getString(key, defaultValue) as T
            is Float -> MmkvStore2.mmkv.decodeFloat(key, defaultValue) as T
            is Double -> MmkvStore2.mmkv.decodeDouble(key, defaultValue) as T
            is Boolean -> MmkvStore2.getBoolean(key, defaultValue) as T
            else -> throw IllegalArgumentException(StringDecoder.decode("") + defaultValue + StringDecoder.decode(""))
        }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        when (value) {
            is Int -> MmkvStore2.putInt(key, value)
            is Long -> MmkvStore2.mmkv.encode(key, value)
            is String -> MmkvStore2.mmkv.encode(key, value)
            is Float -> MmkvStore2.mmkv.encode(key, value)
            is Double -> MmkvStore2.mmkv.encode(key, value)
            is Boolean -> MmkvStore2.mmkv.encode(key, value)
            else -> throw IllegalArgumentException(StringDecoder.decode("") + value + StringDecoder.decode(""))
        }
    }
}
