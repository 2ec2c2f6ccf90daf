package com.eltaria.aiface.bean

import androidx.annotation.DrawableRes

/** A sample picture offered on the photo-fix and beauty pages. */
data class PictureBean(@DrawableRes var imgResId: Int = 0, var name: String? = null)
