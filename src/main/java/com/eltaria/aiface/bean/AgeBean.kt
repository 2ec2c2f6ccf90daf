package com.eltaria.aiface.bean

/**
 * An age offered on the change-age page: [age] is the target age sent to the server (0 for "原图",
 * the user's own photo), [imgUrl] the user's picture made at this age. A locked age is unlocked by a
 * reward ad.
 */
data class AgeBean(var age: Int, var name: String, var unlock: Boolean) {
    var imgUrl: String? = null

    companion object {
        @JvmStatic
        fun getList(): ArrayList<AgeBean> = arrayListOf(
            AgeBean(0, "原图", true), AgeBean(10, "10岁", false), AgeBean(30, "30岁", false),
            AgeBean(50, "50岁", false), AgeBean(70, "70岁", false),
        )
    }
}
