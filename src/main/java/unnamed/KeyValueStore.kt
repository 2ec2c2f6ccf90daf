package unnamed

import com.tencent.mmkv.MMKV

/** The app's key-value stores: the default one, and named ones through [MmkvStore]. */
object KeyValueStore {
    @JvmField
    val instance: MMKV = MMKV.defaultMMKV()

    @JvmField
    val store: MMKV = instance

    @JvmStatic
    fun get(id: String): MMKV = MmkvStore.getMmkv(id)
}
