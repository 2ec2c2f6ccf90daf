package com.norvarix.wxshow.bean

/** A wallpaper category tab; [isSelect] marks the chosen one. */
data class WallPaperCategoryBean(
    var id: Int = 0,
    var type: Int = 0,
    var categoryId: String? = null,
    var name: String? = null,
    var backgroundUrl: String? = null,
    var isSelect: Boolean = false,
)
