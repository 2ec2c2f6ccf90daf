package unnamed

import kotlin.reflect.KProperty

class PrefState<T>(val key: String, val defaultValue: T) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return when (defaultValue) {
            is Int -> MmkvStore.getInt(key, defaultValue) as T
            is Long -> MmkvStore.getLong(key, defaultValue) as T
            is String -> MmkvStore.getString(key, defaultValue) as T
            is Float -> MmkvStore.mmkv.decodeFloat(key, defaultValue) as T
            is Double -> MmkvStore.mmkv.decodeDouble(key, defaultValue) as T
            is Boolean -> MmkvStore.getBoolean(key, defaultValue) as T
            else -> throw IllegalArgumentException(StringDecoder.decode("") + defaultValue + StringDecoder.decode(""))
        }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        when (value) {
            is Int -> MmkvStore.putInt(key, value)
            is Long -> MmkvStore.mmkv.encode(key, value)
            is String -> MmkvStore.mmkv.encode(key, value)
            is Float -> MmkvStore.mmkv.encode(key, value)
            is Double -> MmkvStore.mmkv.encode(key, value)
            is Boolean -> MmkvStore.mmkv.encode(key, value)
            else -> throw IllegalArgumentException(StringDecoder.decode("") + value + StringDecoder.decode(""))
        }
    }
}
