package unnamed

import com.tencent.mmkv.MMKV

object MmkvStore3 {

    private val mmkv: MMKV = MMKV.defaultMMKV()!!

    fun putBoolean(key: String, value: String): Boolean = mmkv.encode(key, value)
}
