/*
 * Writes string values to the default MMKV store; the !! makes first access throw if no default
 * instance is returned.
 */
package unnamed

import com.tencent.mmkv.MMKV

object MmkvStore3 {

    val mmkv: MMKV = MMKV.defaultMMKV()!!

    fun putBoolean(key: String, value: String): Boolean = mmkv.encode(key, value)

    fun putString(key: String, value: String): Boolean = mmkv.encode(key, value)
}
