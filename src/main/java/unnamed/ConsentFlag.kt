package unnamed

import com.tencent.mmkv.MMKV

/** The consent flag of the boolean config answer (BooleanConfigResponse), and the store it is kept in. */
var hasConsented: Boolean = false

val mmkv: MMKV get() = MmkvStore3.mmkv
