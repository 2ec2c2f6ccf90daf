/*
 * Abstract TabLayout base for category tabs. Subclasses supply a layout resource id, and callers
 * pass in a tab-selection listener, which this class keeps in a public field.
 */
package com.eltaria.callmodule.fakepage.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * 假来电tab基类
 */
abstract class BaseFakeCategoryTabView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : TabLayout(context, attrs) {


    /**
     * 获取布局id
     */
    abstract val layoutId: Int

    /**
     * Stays null until setOnTabSelectListener runs, so any reader must null-check it.
     */
    var mOnTabSelectedListener: OnTabSelectedListener? = null


    /**
     * 设置tab选择监听
     * @param onTabSelectedListener 选择监听
     */
    fun setOnTabSelectListener(onTabSelectedListener : OnTabSelectedListener) {
        mOnTabSelectedListener = onTabSelectedListener
    }

}
