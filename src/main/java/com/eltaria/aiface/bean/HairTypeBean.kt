package com.eltaria.aiface.bean

import androidx.annotation.DrawableRes
import com.eltaria.aiface.R

/**
 * A hair style offered on the hair page: [hairType] is the style code sent to the server, [imgResId]
 * its sample picture, [imgUrl] the user's picture made in this style (for "原图", the user's own photo).
 * A locked style is unlocked by a reward ad.
 */
data class HairTypeBean(var hairType: String, @DrawableRes var imgResId: Int, var name: String, var unlock: Boolean) {
    var imgUrl: String? = null

    companion object {
        @JvmStatic
        fun getList(): ArrayList<HairTypeBean> = arrayListOf(
            HairTypeBean("ORIGIN", R.drawable.hair_type_liu_hai_image, "原图", true),
            HairTypeBean("LIUHAI", R.drawable.hair_type_liu_hai_image, "刘海", false),
        )
    }
}
