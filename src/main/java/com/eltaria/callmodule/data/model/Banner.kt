/*
 * Mutable banner item whose type is WX_CALL (0, the default) or DYNAMIC_WALLPAPER (1).
 */
package com.eltaria.callmodule.data.model

class Banner {

    var badge: Boolean = false

    var bg: Int = 0

    var type: Int = WX_CALL

    var title: String = ""

    companion object {

        const val WX_CALL = 0

        const val DYNAMIC_WALLPAPER = 1
    }
}
