package com.eltaria.aiface.bean

import androidx.annotation.DrawableRes

/**
 * A picture offered on the photo-fix and beauty pages: [id] tells the entries apart, [imgUrl] is the
 * user's picture shown for it (the own photo, or the one made for it), null until there is one.
 */
data class PictureBean(@DrawableRes var imgResId: Int = 0, var name: String? = null, var id: Int = 0, var imgUrl: String? = null)
