package com.eltaria.callshow.bean

/** One tab of the main screen, as configured by the server. */
data class MainTabBean(
    var title: String? = null,
    var url: String? = null,
    var index: Int = 0,
    var iconSelected: String? = null,
    var iconUnSelect: String? = null,
    var isShowRedPoint: Boolean = false,
)
