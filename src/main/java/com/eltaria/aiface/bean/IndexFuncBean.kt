package com.eltaria.aiface.bean

import androidx.annotation.DrawableRes
import com.eltaria.aiface.R

/** An entry of the AI-face home grid; its position picks the function (see IndexItemClickListener). */
data class IndexFuncBean(@DrawableRes var imgResId: Int = 0, var name: String = "") {
    companion object {
        @JvmStatic
        fun getList(): ArrayList<IndexFuncBean> = arrayListOf(
            IndexFuncBean(R.drawable.aiface_func_swap, "换脸"),
            IndexFuncBean(R.drawable.aiface_func_age, "变年龄"),
            IndexFuncBean(R.drawable.aiface_func_hair, "换发型"),
            IndexFuncBean(R.drawable.aiface_func_beauty, "美颜"),
            IndexFuncBean(R.drawable.aiface_func_fix, "照片修复"),
        )
    }
}
