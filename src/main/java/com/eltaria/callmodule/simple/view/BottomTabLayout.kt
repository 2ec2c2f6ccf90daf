/*
 * A bottom navigation bar with one BottomTabView child per entry in mDatas, driven entirely by
 * assigning position. The setter asks tabInterceptor whether to stop, then highlights the chosen
 * child. It then runs one fragment transaction on activity that hides every visible tab fragment
 * and shows the target, adding it first if needed, with each fragment tagged by its config's
 * title.
 */
package com.eltaria.callmodule.simple.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.eltaria.callmodule.R

import unnamed.DialogConfig

/**
 * 描述 : 底部导航
 */
class BottomTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * This must be set before position is first assigned, because the setter reads its
     * supportFragmentManager.
     */
    lateinit var activity: FragmentActivity

    /**TAB数据集合*/
    var mDatas: List<DialogConfig> = ArrayList()

    /**当前点击的位置, 默认 -1*/
    var mCurrentPosition = -1

    /** 记录导航*/
    var position = DEFAULT_POSITION
        set(value) {
            // The value is stored before the interceptor runs, so an intercepted value still stays
            // in position while mCurrentPosition keeps the old index.
            field = value
            tabInterceptor?.let {
                val interrupt = it.shouldSelect(value, mDatas)
                if (interrupt) return // 拦截当前选中
            }
            // Selecting the tab that is already shown does nothing.
            if (mCurrentPosition == value) return
            // 先处理 UI
            // 清除所有选中
            for (i in 0 until childCount) {
                (getChildAt(i) as BottomTabView).setTabSelected(false)
            }
            // 设置选中
            setSelect(value)
            mCurrentPosition = value
            // 再处理 fragment 切换
            val dialog = mDatas[value]
            val xor = activity.supportFragmentManager.beginTransaction()
            // 保证当前只有一个fragment 展示
            for (config in mDatas) {
                // Fragments are tagged by title, so two configs with the same title share one
                // fragment.
                val dialogFragment = activity.supportFragmentManager.findFragmentByTag(config.title)
                if (dialogFragment?.isVisible == true) {
                    xor.hide(dialogFragment)
                }
            }
            // 存储 fragment
            var targetFragment = activity.supportFragmentManager.findFragmentByTag(dialog.title)
            if (targetFragment == null) {
                // The fragment is created only on first selection; later selections reuse the one
                // found by its tag above.
                targetFragment = dialog.targetFragment!!
                xor.add(R.id.main_fragment_container, targetFragment, dialog.title)
            }
            xor.show(targetFragment)
            if (!activity.isDestroyed)
                xor.commitAllowingStateLoss()
        }

    /**
     * 设置选中
     * @param index Int
     */
    private fun setSelect(index: Int) {
        // 设置选中
        (getChildAt(index) as BottomTabView).setTabSelected(true)

    }

    var tabInterceptor: TabInterceptor? = null

    interface TabInterceptor {
        fun shouldSelect(
            position: Int, datas: List<DialogConfig>
        ): Boolean
    }


    companion object {
        /**默认选中导航*/
        const val DEFAULT_POSITION = 0
    }


}
