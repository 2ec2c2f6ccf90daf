/*
 * Ringtone category; the defaults allow a no-argument instance, and @Keep keeps shrinking from
 * renaming it.
 */
package com.eltaria.callmodule.ringtone.bean

import androidx.annotation.Keep

@Keep
data class CategoryBean(
    var id: Int = 0,
    var name: String = "",
    var orders: Int = 0,
    var type: Int = 0,
    var desc: String = "",
    var backgroundUrl: String = "",
    var introduce: String = "",
)
